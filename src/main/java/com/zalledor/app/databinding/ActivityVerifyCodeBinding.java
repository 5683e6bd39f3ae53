/*
 * Gives typed references to the four child views of the activity_verify_code layout: the code
 * field, the continue button and two text views. inflate creates the view tree, then bind looks up
 * each view by id and builds the binding only when all four are found. If any is absent, bind
 * throws NullPointerException with that view's resource name. Callers read the fields directly and
 * use getRoot as the screen's content view.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Binds activity_verify_code: the address, the code field, the continue button and the help link.
 */
public final class ActivityVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView helpTextView;

  private ActivityVerifyCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeEditText, @NonNull Button continueButton,
      @NonNull TextView emailTextView, @NonNull TextView helpTextView) {
    this.rootView = rootView;
    this.codeEditText = codeEditText;
    this.continueButton = continueButton;
    this.emailTextView = emailTextView;
    this.helpTextView = helpTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root itself; the optional
    // addView below keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent then fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the field order; if several views are missing, only the first one tried is
      // reported, e.g. the code field before the help link.
      id = R.id.code_edit_text;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        // Skips the remaining lookups and goes straight to the error path, with id still set to
        // the code field's id.
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_text_view;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.help_text_view;
      TextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      // Reached only once all four lookups returned non-null, which keeps the @NonNull promise on
      // every field; a root that isn't a LinearLayout throws ClassCastException.
      return new ActivityVerifyCodeBinding((LinearLayout) rootView, codeEditText, continueButton,
          emailTextView, helpTextView);
    }
    // Turns the numeric id left in id into its readable package:type/entry name, such as one
    // ending in id/help_text_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
