/*
 * Gives typed references to the two child views of the activity_help_resend layout, looked up once
 * by id so callers need no findViewById. Both inflate overloads build the view tree and pass its
 * root to bind. bind checks each required view in turn and returns the binding, or throws naming
 * the first id it couldn't find.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Binds activity_help_resend: the address the code goes to and the button that asks for it again.
 */
public final class ActivityHelpResendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final Button resendButton;

  private ActivityHelpResendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailTextView, @NonNull Button resendButton) {
    this.rootView = rootView;
    this.emailTextView = emailTextView;
    this.resendButton = resendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpResendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against and are
    // dropped by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpResendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself, because inflating with attach
    // set to true would return the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_help_resend, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpResendBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to one shared error path; id always
    // holds the id tried last, so the message names the view that was absent.
    missingId: {
      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.resend_button;
      Button resendButton = ViewBindings.findChildViewById(rootView, id);
      if (resendButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityHelpResendBinding((LinearLayout) rootView, emailTextView, resendButton);
    }
    // getResourceName gives the id's full name in package:type/entry form, so a missing button is
    // reported ending in id/resend_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
