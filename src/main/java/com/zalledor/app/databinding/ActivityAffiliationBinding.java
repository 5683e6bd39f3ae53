/*
 * Binds the affiliation layout: two EditTexts, four TextViews, a root RelativeLayout also exposed
 * as groupchatLoginLayout, and a nested header bound through CommonHeaderBinding. inflate creates
 * activity_affiliation and hands the root to bind. Bind checks each id in field order and throws a
 * NullPointerException naming the first missing one.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityAffiliationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etAffiliationText;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final RelativeLayout groupchatLoginLayout;

  /**
   * Holds a binding object for the header subtree rather than a plain view, so header widgets are
   * reached through it.
   */
  @NonNull
  public final CommonHeaderBinding headerLayout;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvEmailHeader;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvSubmit;

  private ActivityAffiliationBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etAffiliationText, @NonNull EditText etEmail,
      @NonNull RelativeLayout groupchatLoginLayout, @NonNull CommonHeaderBinding headerLayout,
      @NonNull TextView tvContinue, @NonNull TextView tvEmailHeader, @NonNull TextView tvOr,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etAffiliationText = etAffiliationText;
    this.etEmail = etEmail;
    this.groupchatLoginLayout = groupchatLoginLayout;
    this.headerLayout = headerLayout;
    this.tvContinue = tvContinue;
    this.tvEmailHeader = tvEmailHeader;
    this.tvOr = tvOr;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAffiliationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAffiliationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. Attaching happens in the next step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_affiliation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAffiliationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_affiliation_text;
      EditText etAffiliationText = ViewBindings.findChildViewById(rootView, id);
      if (etAffiliationText == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so it cannot be missing; a root of another type
      // throws ClassCastException.
      RelativeLayout groupchatLoginLayout = (RelativeLayout) rootView;

      id = R.id.header_layout;
      // Fetched as a plain View because the next step binds it as a whole; this step only checks
      // that header_layout is present.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // Any exception thrown inside CommonHeaderBinding.bind propagates straight out of this bind,
      // bypassing the missingId error path, so its message comes from that binding.
      CommonHeaderBinding binding_headerLayout = CommonHeaderBinding.bind(headerLayout);

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_email_header;
      TextView tvEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHeader == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // groupchatLoginLayout and rootView are the same RelativeLayout, passed under both
      // parameters.
      return new ActivityAffiliationBinding((RelativeLayout) rootView, etAffiliationText, etEmail,
          groupchatLoginLayout, binding_headerLayout, tvContinue, tvEmailHeader, tvOr, tvSubmit);
    }
    // id is the last one assigned before the break, so the message names exactly the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
