/*
 * Binds the common_base_frame_layout: a RelativeLayout shell holding a content pane, a fragment
 * container, a progress bar and an included header. bind resolves each child by id and reuses the
 * root itself as the main layout. It then hands the header's subtree to CommonHeaderBinding.bind,
 * so one call produces a binding that nests the header's own binding. Any missing view, here or
 * inside the header, ends in a NullPointerException naming the absent id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class CommonBaseFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commonBaseframeContentPane;

  @NonNull
  public final FrameLayout commonBaseframeFragment;

  @NonNull
  public final RelativeLayout commonBaseframeMainlayout;

  @NonNull
  public final ProgressBar commonBaseframeProgress;

  /**
   * Holds a nested binding rather than a view. Its getRoot is the included header view found by id
   * in bind.
   */
  @NonNull
  public final CommonHeaderBinding commonBaseframeTopLayoutRef;

  private CommonBaseFrameLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commonBaseframeContentPane,
      @NonNull FrameLayout commonBaseframeFragment,
      @NonNull RelativeLayout commonBaseframeMainlayout,
      @NonNull ProgressBar commonBaseframeProgress,
      @NonNull CommonHeaderBinding commonBaseframeTopLayoutRef) {
    this.rootView = rootView;
    this.commonBaseframeContentPane = commonBaseframeContentPane;
    this.commonBaseframeFragment = commonBaseframeFragment;
    this.commonBaseframeMainlayout = commonBaseframeMainlayout;
    this.commonBaseframeProgress = commonBaseframeProgress;
    this.commonBaseframeTopLayoutRef = commonBaseframeTopLayoutRef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBaseFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBaseFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the layout root rather than the parent; attaching
    // is done by addView below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_base_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBaseFrameLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_baseframe_contentPane;
      RelativeLayout commonBaseframeContentPane = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseframeContentPane == null) {
        break missingId;
      }

      id = R.id.common_baseframe_fragment;
      FrameLayout commonBaseframeFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseframeFragment == null) {
        break missingId;
      }

      // The main layout field is the root view itself, so there is no lookup and no missing-id
      // case for it. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout commonBaseframeMainlayout = (RelativeLayout) rootView;

      id = R.id.common_baseframe_Progress;
      ProgressBar commonBaseframeProgress = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseframeProgress == null) {
        break missingId;
      }

      id = R.id.common_baseframe_top_layout_ref;
      // Looked up as a plain View because it is the root of an included layout. Its type is only
      // checked when CommonHeaderBinding.bind casts it to RelativeLayout.
      View commonBaseframeTopLayoutRef = ViewBindings.findChildViewById(rootView, id);
      if (commonBaseframeTopLayoutRef == null) {
        break missingId;
      }
      // If the header's own children are incomplete, this call throws its own NullPointerException
      // naming the header's missing id, before this outer binding is built.
      CommonHeaderBinding binding_commonBaseframeTopLayoutRef = CommonHeaderBinding.bind(commonBaseframeTopLayoutRef);

      // rootView and commonBaseframeMainlayout are passed as the same object, so that field and
      // getRoot refer to one view.
      return new CommonBaseFrameLayoutBinding((RelativeLayout) rootView, commonBaseframeContentPane,
          commonBaseframeFragment, commonBaseframeMainlayout, commonBaseframeProgress,
          binding_commonBaseframeTopLayoutRef);
    }
    // id is whichever lookup broke out. For example, if the progress bar is absent, id is
    // R.id.common_baseframe_Progress, and the content pane and fragment container were already
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
