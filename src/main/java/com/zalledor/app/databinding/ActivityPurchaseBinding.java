/*
 * Binds the purchase screen layout to a holder that gives typed access to its ad-free option
 * containers, progress bar, status and message labels, and monthly and yearly pay labels. Callers
 * can inflate the layout through either inflate method, both of which lead into bind, or call bind
 * on a view they already hold. bind resolves twelve children by id one after another and builds
 * the holder only after every one is found, so a returned instance never has a missing field.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adFreeOption;

  @NonNull
  public final LinearLayout adFreeOptionContainer;

  @NonNull
  public final ProgressBar adFreeProgressbar;

  @NonNull
  public final TextView enjoyInfo;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView manageSubscription;

  @NonNull
  public final TextView productInfo;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout subscriptionSuccessInfo;

  @NonNull
  public final TextView tvAdFreeDes;

  @NonNull
  public final TextView tvPayMonth;

  @NonNull
  public final TextView tvPayYear;

  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adFreeOption, @NonNull LinearLayout adFreeOptionContainer,
      @NonNull ProgressBar adFreeProgressbar, @NonNull TextView enjoyInfo,
      @NonNull TextView errorMessage, @NonNull TextView manageSubscription,
      @NonNull TextView productInfo, @NonNull TextView status,
      @NonNull LinearLayout subscriptionSuccessInfo, @NonNull TextView tvAdFreeDes,
      @NonNull TextView tvPayMonth, @NonNull TextView tvPayYear) {
    this.rootView = rootView;
    this.adFreeOption = adFreeOption;
    this.adFreeOptionContainer = adFreeOptionContainer;
    this.adFreeProgressbar = adFreeProgressbar;
    this.enjoyInfo = enjoyInfo;
    this.errorMessage = errorMessage;
    this.manageSubscription = manageSubscription;
    this.productInfo = productInfo;
    this.status = status;
    this.subscriptionSuccessInfo = subscriptionSuccessInfo;
    this.tvAdFreeDes = tvAdFreeDes;
    this.tvPayMonth = tvPayMonth;
    this.tvPayYear = tvPayYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout parameters here. Attaching happens through addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first miss, so when several views are
      // absent only the earliest is reported. For example, if both enjoy_info and tv_pay_year are
      // missing, the error names enjoy_info.
      id = R.id.adFreeOption;
      // findChildViewById returns a generic type. So if a view with this id is not a LinearLayout,
      // this assignment throws ClassCastException rather than yielding null.
      LinearLayout adFreeOption = ViewBindings.findChildViewById(rootView, id);
      if (adFreeOption == null) {
        break missingId;
      }

      id = R.id.adFreeOptionContainer;
      LinearLayout adFreeOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFreeOptionContainer == null) {
        break missingId;
      }

      id = R.id.ad_free_progressbar;
      ProgressBar adFreeProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (adFreeProgressbar == null) {
        break missingId;
      }

      id = R.id.enjoy_info;
      TextView enjoyInfo = ViewBindings.findChildViewById(rootView, id);
      if (enjoyInfo == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.manage_subscription;
      TextView manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.product_info;
      TextView productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.subscription_success_info;
      LinearLayout subscriptionSuccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSuccessInfo == null) {
        break missingId;
      }

      id = R.id.tv_ad_free_des;
      TextView tvAdFreeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFreeDes == null) {
        break missingId;
      }

      id = R.id.tv_pay_month;
      TextView tvPayMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMonth == null) {
        break missingId;
      }

      id = R.id.tv_pay_year;
      TextView tvPayYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPayYear == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, adFreeOption,
          adFreeOptionContainer, adFreeProgressbar, enjoyInfo, errorMessage, manageSubscription,
          productInfo, status, subscriptionSuccessInfo, tvAdFreeDes, tvPayMonth, tvPayYear);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
