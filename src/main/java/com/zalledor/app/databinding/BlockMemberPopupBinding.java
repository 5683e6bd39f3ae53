/*
 * Binds the block_member_popup layout. inflate builds the view tree from the resource, and bind
 * resolves seven required children by id and stores them with the RelativeLayout root in a final
 * holder. The lookups run in a fixed order and stop at the first absent id, so bind either returns
 * a fully populated binding or throws. Because the constructor is reached only after every lookup
 * succeeds, no field is ever null.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class BlockMemberPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View btnDivider;

  @NonNull
  public final LinearLayout popupView;

  @NonNull
  public final TextView tvBlock;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogText;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRemove;

  private BlockMemberPopupBinding(@NonNull RelativeLayout rootView, @NonNull View btnDivider,
      @NonNull LinearLayout popupView, @NonNull TextView tvBlock, @NonNull TextView tvCancel,
      @NonNull TextView tvDialogText, @NonNull TextView tvDialogTitle, @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.btnDivider = btnDivider;
    this.popupView = popupView;
    this.tvBlock = tvBlock;
    this.tvCancel = tvCancel;
    this.tvDialogText = tvDialogText;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockMemberPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the popup root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockMemberPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with attach true would return the parent, not the
    // popup root that bind expects. The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.block_member_popup, parent, false);
    if (attachToParent) {
      // The root is added only after inflation; a null parent with attachToParent true throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockMemberPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order. For example, if both tv_block and tv_remove are missing,
      // only tv_block is reported, because the break happens at the first miss.
      id = R.id.btn_divider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.popup_view;
      LinearLayout popupView = ViewBindings.findChildViewById(rootView, id);
      if (popupView == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_text;
      TextView tvDialogText = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogText == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // seven children were found.
      return new BlockMemberPopupBinding((RelativeLayout) rootView, btnDivider, popupView, tvBlock,
          tvCancel, tvDialogText, tvDialogTitle, tvRemove);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, so the
    // exception message identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
