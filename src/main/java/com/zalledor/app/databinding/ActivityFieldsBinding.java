/*
 * Binds the activity_fields layout, whose root is a ScrollView, to typed fields. Both inflate
 * overloads end in bind, which checks six ids in order and builds the binding only if all are
 * found. Otherwise bind throws, naming the first missing id. The root is exposed twice, through
 * getRoot and as activityFields, and both are the same object.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityFieldsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView. bind casts the root into it instead of searching for an id.
   */
  @NonNull
  public final ScrollView activityFields;

  @NonNull
  public final EditText etNewField;

  @NonNull
  public final LinearLayout layoutAddFields;

  @NonNull
  public final LinearLayout layoutNewField;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAddFields;

  @NonNull
  public final TextView tvDone;

  private ActivityFieldsBinding(@NonNull ScrollView rootView, @NonNull ScrollView activityFields,
      @NonNull EditText etNewField, @NonNull LinearLayout layoutAddFields,
      @NonNull LinearLayout layoutNewField, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvAddFields, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.activityFields = activityFields;
    this.etNewField = etNewField;
    this.layoutAddFields = layoutAddFields;
    this.layoutNewField = layoutNewField;
    this.recyclerView = recyclerView;
    this.tvAddFields = tvAddFields;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the ScrollView root. A non-null
    // parent is still needed when attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFieldsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ScrollView fails at once with
      // ClassCastException before any id is checked. id is still unassigned here, which compiles
      // because every break follows an assignment to id.
      ScrollView activityFields = (ScrollView) rootView;

      id = R.id.et_new_field;
      EditText etNewField = ViewBindings.findChildViewById(rootView, id);
      if (etNewField == null) {
        break missingId;
      }

      id = R.id.layout_add_fields;
      LinearLayout layoutAddFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddFields == null) {
        break missingId;
      }

      id = R.id.layout_new_field;
      LinearLayout layoutNewField = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewField == null) {
        break missingId;
      }

      // The same R.id.recycler_view is used by another binding's layout. The search is limited to
      // this root's subtree, so the two layouts don't clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_fields;
      TextView tvAddFields = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFields == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The root is passed twice, once as rootView and
      // once as activityFields.
      return new ActivityFieldsBinding((ScrollView) rootView, activityFields, etNewField,
          layoutAddFields, layoutNewField, recyclerView, tvAddFields, tvDone);
    }
    // id holds the first failed lookup; for instance, a missing layout_new_field stops the search
    // before recycler_view, tv_add_fields and tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
