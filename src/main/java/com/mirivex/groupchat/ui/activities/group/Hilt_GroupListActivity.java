/*
 * Makes the group list activity fill its own dependencies once a context is attached. The
 * constructor registers a listener that calls inject(). That method takes the component from this
 * activity, casts it to GroupListActivity_GeneratedInjector and passes this activity to it.
 */
package com.mirivex.groupchat.ui.activities.group;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.mirivex.groupchat.ui.activities.BaseSubscriptionActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_GroupListActivity extends BaseSubscriptionActivity {
  private boolean injected = false;

  Hilt_GroupListActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_GroupListActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so any later call returns without injecting again.
    if (!injected) {
      injected = true;
      ((GroupListActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGroupListActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
