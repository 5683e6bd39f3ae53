/*
 * Superclass for AdFreePurchaseActivity that injects its fields when the activity's context
 * becomes available. It registers a context listener in the constructor, and that listener calls
 * inject. inject casts this object to a component holder, gets its component and calls
 * injectAdFreePurchaseActivity on it, at most once per instance.
 */
package com.mirivex.groupchat.ui.activities.setting;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AdFreePurchaseActivity extends BaseSubscriptionActivity {
  /**
   * Set before the component call, so repeated inject calls from the listener or from subclasses
   * do nothing after the first.
   */
  private boolean injected = false;

  Hilt_AdFreePurchaseActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity runs context-available listeners before onCreate, so the fields are filled
    // before the activity's own setup code uses them.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The casts assume the concrete object is an AdFreePurchaseActivity whose component
      // implements AdFreePurchaseActivity_GeneratedInjector; otherwise the checked casts throw
      // ClassCastException.
      injected = true;
      ((AdFreePurchaseActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAdFreePurchaseActivity((AdFreePurchaseActivity) UnsafeCasts.<AdFreePurchaseActivity>unsafeCast(this));
    }
  }
}
