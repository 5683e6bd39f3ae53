/*
 * Gives typed access to the single ListView of the groupchat_question_results layout, whose root
 * must be a RelativeLayout; inflate builds and optionally attaches the tree, and bind finds the
 * list by id or throws a NullPointerException naming the missing id.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class GroupchatQuestionResultsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding sets no adapter on it.
   */
  @NonNull
  public final ListView lvMembers;

  private GroupchatQuestionResultsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvMembers) {
    this.rootView = rootView;
    this.lvMembers = lvMembers;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupchatQuestionResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; since the root is attached before bind
   * runs, a failed bind leaves it in parent.
   */
  @NonNull
  public static GroupchatQuestionResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.groupchat_question_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupchatQuestionResultsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lv_members;
      ListView lvMembers = ViewBindings.findChildViewById(rootView, id);
      if (lvMembers == null) {
        break missingId;
      }

      return new GroupchatQuestionResultsBinding((RelativeLayout) rootView, lvMembers);
    }
    // Reached only when lv_members was not found; the resource name of that id is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
