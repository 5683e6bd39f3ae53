/*
 * Holds typed references into layout_groups_frgment_container: a ConstraintLayout root, also
 * exposed as tabLayout, holding a FrameLayout fragment_container and a header_layout view wrapped
 * in GroupchatGroupHeaderBinding. inflate loads the layout and passes it to bind, which finds the
 * container, then the header view, then binds the header through its own binding. If either of the
 * first two ids is absent, bind throws NullPointerException naming it.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class LayoutGroupsFrgmentContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding built from the header_layout view, so header children are reached through it
   * rather than through this class.
   */
  @NonNull
  public final GroupchatGroupHeaderBinding headerLayout;

  @NonNull
  public final ConstraintLayout tabLayout;

  private LayoutGroupsFrgmentContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull GroupchatGroupHeaderBinding headerLayout,
      @NonNull ConstraintLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupsFrgmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupsFrgmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only; addView below attaches when asked and needs parent
    // non-null.
    View root = inflater.inflate(R.layout.layout_groups_frgment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupsFrgmentContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.header_layout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The header is bound only after its view is found, so an absent header_layout is reported
      // by this class before the nested bind runs.
      GroupchatGroupHeaderBinding binding_headerLayout = GroupchatGroupHeaderBinding.bind(headerLayout);

      ConstraintLayout tabLayout = (ConstraintLayout) rootView;

      return new LayoutGroupsFrgmentContainerBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_headerLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
