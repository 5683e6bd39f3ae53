/*
 * Binds the files-attachment fragment layout, whose root is a SwipeRefreshLayout, to typed fields,
 * using the same inflate-then-bind flow as the other bindings. The photo-approval section is not
 * exposed as a single view. It is wrapped in its own LayoutPhotoApproveBinding, so callers reach
 * that section's views through a nested binding.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class FragmentFilesAttachmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView ivNoDataImage;

  @NonNull
  public final LinearLayout layoutNoData;

  /**
   * Holds a binding built over the view found as layout_photo_approval, not the view itself.
   */
  @NonNull
  public final LayoutPhotoApproveBinding layoutPhotoApproval;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddItemButton;

  @NonNull
  public final TextView tvNoDataText;

  private FragmentFilesAttachmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView ivNoDataImage, @NonNull LinearLayout layoutNoData,
      @NonNull LayoutPhotoApproveBinding layoutPhotoApproval, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddItemButton, @NonNull TextView tvNoDataText) {
    this.rootView = rootView;
    this.ivNoDataImage = ivNoDataImage;
    this.layoutNoData = layoutNoData;
    this.layoutPhotoApproval = layoutPhotoApproval;
    this.recyclerView = recyclerView;
    this.tvAddItemButton = tvAddItemButton;
    this.tvNoDataText = tvNoDataText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilesAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilesAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even if a parent is given; attaching happens only through
    // addView below.
    View root = inflater.inflate(R.layout.fragment_files_attachment, parent, false);
    // attachToParent set to true with a null parent fails with NullPointerException on this
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a SwipeRefreshLayout, because the return statement casts it; any other type
   * throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentFilesAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_no_data_image;
      ImageView ivNoDataImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDataImage == null) {
        break missingId;
      }

      id = R.id.layout_no_data;
      LinearLayout layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }

      id = R.id.layout_photo_approval;
      // Looked up as a plain View because its children are resolved by the nested binding, not
      // here.
      View layoutPhotoApproval = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotoApproval == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups run, so it is created even when a
      // view checked after it turns out to be missing.
      LayoutPhotoApproveBinding binding_layoutPhotoApproval = LayoutPhotoApproveBinding.bind(layoutPhotoApproval);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_item_button;
      TextView tvAddItemButton = ViewBindings.findChildViewById(rootView, id);
      if (tvAddItemButton == null) {
        break missingId;
      }

      id = R.id.tv_no_data_text;
      TextView tvNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataText == null) {
        break missingId;
      }

      return new FragmentFilesAttachmentBinding((SwipeRefreshLayout) rootView, ivNoDataImage,
          layoutNoData, binding_layoutPhotoApproval, recyclerView, tvAddItemButton, tvNoDataText);
    }
    // id holds the first id whose lookup returned null, because every failed check breaks out
    // right after setting it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
