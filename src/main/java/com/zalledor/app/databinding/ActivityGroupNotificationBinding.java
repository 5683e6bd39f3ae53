/*
 * Wraps the inflated activity_group_notification view tree in typed, final references to a
 * progress bar, a recycler view and the SwipeRefreshLayout that is itself the layout's root. The
 * inflate overloads build the tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves the children by ID in a fixed order and either returns a
 * complete binding or throws on the first absent view. Because the swipe layout is the root,
 * layoutSwipeRefresh and getRoot() return the same object.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

/**
 * Bind class for activity_group_notification layout
 */
public final class ActivityGroupNotificationBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;
    @NonNull
    public final ProgressBar commonBaseframeProgress;
    /**
     * This is the same object as rootView, because bind casts the root instead of looking up a
     * child, so no ID lookup can fail for it.
     */
    @NonNull
    public final SwipeRefreshLayout layoutSwipeRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    private ActivityGroupNotificationBinding(@NonNull SwipeRefreshLayout rootView,
                                             @NonNull ProgressBar commonBaseframeProgress,
                                             @NonNull SwipeRefreshLayout layoutSwipeRefresh,
                                             @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.commonBaseframeProgress = commonBaseframeProgress;
        this.layoutSwipeRefresh = layoutSwipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, but the attach
        // flag is always false here. Attaching happens through addView below, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_group_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupNotificationBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before its lookup. On a break, the exception names the first
        // missing view, for example "Missing required view with ID:
        // com.zalledor.app:id/recycler_view".
        missingId: {
            id = R.id.common_baseframe_Progress;
            ProgressBar commonBaseframeProgress = ViewBindings.findChildViewById(rootView, id);
            if (commonBaseframeProgress == null) {
                break missingId;
            }

            // If the given root is not a SwipeRefreshLayout, this cast throws ClassCastException.
            // It runs before the recycler_view lookup, so a wrong root type fails even when every
            // child exists.
            SwipeRefreshLayout layoutSwipeRefresh = (SwipeRefreshLayout) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityGroupNotificationBinding((SwipeRefreshLayout) rootView,
                    commonBaseframeProgress, layoutSwipeRefresh, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
