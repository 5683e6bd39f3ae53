/*
 * Holds typed references to the edit-attendance layout: three divider Views, an event history
 * RecyclerView, an export ImageView, a ProgressBar and three TextViews, all inside a
 * ConstraintLayout root. inflate builds the tree from R.layout.activity_edit_attendance and passes
 * its root to bind. bind resolves the children by id in a fixed order and returns a holder only
 * when every one is present. The root is exposed both through getRoot and as layoutEditAttendance,
 * which are the same object.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityEditAttendanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    @NonNull
    public final View divider2;

    @NonNull
    public final View divider3;

    @NonNull
    public final RecyclerView eventHistoryRecyclerView;

    @NonNull
    public final ImageView ivExport;

    @NonNull
    public final ConstraintLayout layoutEditAttendance;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvEditAttendanceList;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvSetUp;

    private ActivityEditAttendanceBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
            @NonNull RecyclerView eventHistoryRecyclerView, @NonNull ImageView ivExport,
            @NonNull ConstraintLayout layoutEditAttendance, @NonNull ProgressBar progressBar,
            @NonNull TextView tvEditAttendanceList, @NonNull TextView tvHistory,
            @NonNull TextView tvSetUp) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.eventHistoryRecyclerView = eventHistoryRecyclerView;
        this.ivExport = ivExport;
        this.layoutEditAttendance = layoutEditAttendance;
        this.progressBar = progressBar;
        this.tvEditAttendanceList = tvEditAttendanceList;
        this.tvHistory = tvHistory;
        this.tvSetUp = tvSetUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEditAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditAttendanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false whatever attachToParent is. A non-null parent only lets
        // the inflater build fitting layout params, and the addView below performs any attaching,
        // failing with NullPointerException when parent is null.
        View root = inflater.inflate(R.layout.activity_edit_attendance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEditAttendanceBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup jumps past the return with id holding the id just tried. For
        // example, if divider1, divider2 and divider3 are found but eventHistoryRecyclerView is
        // absent, id is left equal to R.id.eventHistoryRecyclerView.
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }

            id = R.id.eventHistoryRecyclerView;
            RecyclerView eventHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (eventHistoryRecyclerView == null) {
                break missingId;
            }

            id = R.id.ivExport;
            ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
            if (ivExport == null) {
                break missingId;
            }

            // layoutEditAttendance is the root, not a child: findChildViewById does not match
            // rootView itself, so the root is cast instead. This cast sits between lookups, so a
            // root that is not a ConstraintLayout throws ClassCastException only if divider1
            // through ivExport were all found.
            ConstraintLayout layoutEditAttendance = (ConstraintLayout) rootView;

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvEditAttendanceList;
            TextView tvEditAttendanceList = ViewBindings.findChildViewById(rootView, id);
            if (tvEditAttendanceList == null) {
                break missingId;
            }

            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvSetUp;
            TextView tvSetUp = ViewBindings.findChildViewById(rootView, id);
            if (tvSetUp == null) {
                break missingId;
            }

            // The root is cast a second time for the private rootView, and both casts yield the
            // same object as layoutEditAttendance.
            return new ActivityEditAttendanceBinding((ConstraintLayout) rootView, divider1, divider2,
                    divider3, eventHistoryRecyclerView, ivExport, layoutEditAttendance, progressBar,
                    tvEditAttendanceList, tvHistory, tvSetUp);
        }
        // Reached only through a break. The message appends the full resource name of the missing
        // id, and no holder is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
