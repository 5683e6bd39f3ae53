/*
 * Gives typed access to the groupchat_questions_selected layout: a RelativeLayout root with a
 * LinearLayout, a ListView and two TextViews. inflate builds the tree from the layout and
 * optionally adds it to a parent. bind then finds the four children by id in a fixed order and
 * passes them to the private constructor, or throws naming the first one it could not find.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatQuestionsSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutQuestionsSelected;

  /**
   * The binding sets no adapter; list content is set through this field.
   */
  @NonNull
  public final ListView lvOptions;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvTotalSelected;

  private GroupchatQuestionsSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutQuestionsSelected, @NonNull ListView lvOptions,
      @NonNull TextView tvOption, @NonNull TextView tvTotalSelected) {
    this.rootView = rootView;
    this.layoutQuestionsSelected = layoutQuestionsSelected;
    this.lvOptions = lvOptions;
    this.tvOption = tvOption;
    this.tvTotalSelected = tvTotalSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatQuestionsSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root gets LayoutParams from parent when
   * one is given, and is attached before bind checks its children.
   */
  @NonNull
  public static GroupchatQuestionsSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groupchat_questions_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatQuestionsSelectedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order is layout_questions_selected, lv_options, tv_option, tv_total_selected; if tv_option
    // and tv_total_selected are both absent, only tv_option is reported.
    missingId: {
      id = R.id.layout_questions_selected;
      LinearLayout layoutQuestionsSelected = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionsSelected == null) {
        break missingId;
      }

      id = R.id.lv_options;
      ListView lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_total_selected;
      TextView tvTotalSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSelected == null) {
        break missingId;
      }

      // All four children were found here; the root cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new GroupchatQuestionsSelectedBinding((RelativeLayout) rootView,
          layoutQuestionsSelected, lvOptions, tvOption, tvTotalSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
