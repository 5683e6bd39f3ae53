/*
 * Binds the common_header layout: a RelativeLayout top bar with left and right arrow buttons and
 * texts, a title, grid and expand buttons, share and wallpaper image views, and the containers
 * around them. bind resolves thirteen children by id, uses the root itself as the header layout,
 * and then builds an immutable holder. inflate only turns the resource into views and forwards the
 * root. CommonBaseFrameLayoutBinding calls the same bind for its included header, so a view
 * missing from that included header makes the outer bind fail too.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * All fourteen public fields are final and non-null once bind returns. Code that reads them never
 * needs a null check, but it also cannot swap a view without binding again.
 */
public final class CommonHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commonTopbarButtonslayout;

  @NonNull
  public final ImageButton commonTopbarExpandbutton;

  @NonNull
  public final ImageButton commonTopbarGridbutton;

  @NonNull
  public final RelativeLayout commonTopbarHeaderLayout;

  /**
   * Distinct from commonTopbarHeaderLayout: this field is a child found by id, while the header
   * layout field is the root.
   */
  @NonNull
  public final RelativeLayout commonTopbarLayout;

  @NonNull
  public final ImageButton commonTopbarLeftarrow;

  @NonNull
  public final TextView commonTopbarLefttext;

  @NonNull
  public final ImageButton commonTopbarRightarrow;

  @NonNull
  public final RelativeLayout commonTopbarRightlayout;

  @NonNull
  public final LinearLayout commonTopbarRightnav;

  @NonNull
  public final TextView commonTopbarRighttext;

  @NonNull
  public final ImageView commonTopbarSetwallpaper;

  @NonNull
  public final ImageView commonTopbarSharebutton;

  @NonNull
  public final TextView commonTopbarTitle;

  /**
   * Arguments are taken in field order. Many share a type, so swapping two ImageButton or TextView
   * arguments would still compile but bind the wrong views; bind must keep this order.
   */
  private CommonHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commonTopbarButtonslayout, @NonNull ImageButton commonTopbarExpandbutton,
      @NonNull ImageButton commonTopbarGridbutton,
      @NonNull RelativeLayout commonTopbarHeaderLayout, @NonNull RelativeLayout commonTopbarLayout,
      @NonNull ImageButton commonTopbarLeftarrow, @NonNull TextView commonTopbarLefttext,
      @NonNull ImageButton commonTopbarRightarrow,
      @NonNull RelativeLayout commonTopbarRightlayout, @NonNull LinearLayout commonTopbarRightnav,
      @NonNull TextView commonTopbarRighttext, @NonNull ImageView commonTopbarSetwallpaper,
      @NonNull ImageView commonTopbarSharebutton, @NonNull TextView commonTopbarTitle) {
    this.rootView = rootView;
    this.commonTopbarButtonslayout = commonTopbarButtonslayout;
    this.commonTopbarExpandbutton = commonTopbarExpandbutton;
    this.commonTopbarGridbutton = commonTopbarGridbutton;
    this.commonTopbarHeaderLayout = commonTopbarHeaderLayout;
    this.commonTopbarLayout = commonTopbarLayout;
    this.commonTopbarLeftarrow = commonTopbarLeftarrow;
    this.commonTopbarLefttext = commonTopbarLefttext;
    this.commonTopbarRightarrow = commonTopbarRightarrow;
    this.commonTopbarRightlayout = commonTopbarRightlayout;
    this.commonTopbarRightnav = commonTopbarRightnav;
    this.commonTopbarRighttext = commonTopbarRighttext;
    this.commonTopbarSetwallpaper = commonTopbarSetwallpaper;
    this.commonTopbarSharebutton = commonTopbarSharebutton;
    this.commonTopbarTitle = commonTopbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the header root comes back detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true returns the parent, and bind must
    // receive the header root. Attaching is done afterwards by addView.
    View root = inflater.inflate(R.layout.common_header, parent, false);
    if (attachToParent) {
      // This branch requires a non-null parent; a null parent with attachToParent true throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its search, so id names the view being searched when a
      // break fires.
      id = R.id.common_topbar_buttonslayout;
      LinearLayout commonTopbarButtonslayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarButtonslayout == null) {
        break missingId;
      }

      id = R.id.common_topbar_expandbutton;
      ImageButton commonTopbarExpandbutton = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarExpandbutton == null) {
        break missingId;
      }

      id = R.id.common_topbar_gridbutton;
      ImageButton commonTopbarGridbutton = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarGridbutton == null) {
        break missingId;
      }

      // The root itself is the header layout, so there is no lookup here. A root that is not a
      // RelativeLayout throws ClassCastException. This also applies when the root is the included
      // view passed in by the base frame binding.
      RelativeLayout commonTopbarHeaderLayout = (RelativeLayout) rootView;

      id = R.id.common_topbar_layout;
      RelativeLayout commonTopbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarLayout == null) {
        break missingId;
      }

      id = R.id.common_topbar_leftarrow;
      ImageButton commonTopbarLeftarrow = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarLeftarrow == null) {
        break missingId;
      }

      id = R.id.common_topbar_lefttext;
      TextView commonTopbarLefttext = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarLefttext == null) {
        break missingId;
      }

      id = R.id.common_topbar_rightarrow;
      ImageButton commonTopbarRightarrow = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarRightarrow == null) {
        break missingId;
      }

      id = R.id.common_topbar_rightlayout;
      RelativeLayout commonTopbarRightlayout = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarRightlayout == null) {
        break missingId;
      }

      id = R.id.common_topbar_rightnav;
      LinearLayout commonTopbarRightnav = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarRightnav == null) {
        break missingId;
      }

      id = R.id.common_topbar_righttext;
      TextView commonTopbarRighttext = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarRighttext == null) {
        break missingId;
      }

      id = R.id.common_topbar_setwallpaper;
      // ImageButton extends ImageView, so an ImageButton in the layout would satisfy this lookup
      // and the share button lookup, but an ImageView would fail the ImageButton lookups above
      // with ClassCastException.
      ImageView commonTopbarSetwallpaper = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarSetwallpaper == null) {
        break missingId;
      }

      id = R.id.common_topbar_sharebutton;
      ImageView commonTopbarSharebutton = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarSharebutton == null) {
        break missingId;
      }

      id = R.id.common_topbar_title;
      TextView commonTopbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTopbarTitle == null) {
        break missingId;
      }

      // The root is passed both as rootView and as commonTopbarHeaderLayout, so both refer to one
      // view.
      return new CommonHeaderBinding((RelativeLayout) rootView, commonTopbarButtonslayout,
          commonTopbarExpandbutton, commonTopbarGridbutton, commonTopbarHeaderLayout,
          commonTopbarLayout, commonTopbarLeftarrow, commonTopbarLefttext, commonTopbarRightarrow,
          commonTopbarRightlayout, commonTopbarRightnav, commonTopbarRighttext,
          commonTopbarSetwallpaper, commonTopbarSharebutton, commonTopbarTitle);
    }
    // For example, if common_topbar_righttext is absent after the nine earlier lookups succeed, id
    // still holds R.id.common_topbar_righttext, and the message ends with its package-qualified
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
