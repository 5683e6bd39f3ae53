/*
 * Wraps the activity_group_welcome view tree, whose root is a CoordinatorLayout, in typed final
 * fields for an app bar, scroll content, an image, a continue button, a set of text views and a
 * nested header binding. inflate builds the tree from R.layout.activity_group_welcome and
 * delegates to bind. bind resolves each child by ID in a fixed order and delegates the included
 * header to CommonHeaderBinding.bind. It also reuses the root itself as ivBackground. A binding is
 * returned only when every lookup succeeds, and otherwise a NullPointerException names the first
 * ID not found.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalledor.app.R;

/**
 * Bind class for activity_group_welcome layout
 */
public final class ActivityGroupWelcomeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final TextView btnContinue;
    /**
     * This is a nested binding, not a view. bind builds it from the header_layout view before any
     * later lookups run, so it exists before the rest of this binding does.
     */
    @NonNull
    public final CommonHeaderBinding headerLayout;
    /**
     * Despite its name, this holds the root CoordinatorLayout itself, the same object getRoot()
     * returns, and not a child found by ID.
     */
    @NonNull
    public final CoordinatorLayout ivBackground;
    @NonNull
    public final ImageView ivGroupWelcome;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final LinearLayout layoutSubmitView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView tvCongratulations;
    @NonNull
    public final TextView tvEvents;
    @NonNull
    public final TextView tvGroupCreatedMessage;
    @NonNull
    public final TextView tvMembers;
    @NonNull
    public final TextView tvMessages;
    @NonNull
    public final TextView tvMore;
    @NonNull
    public final TextView tvPhotos;

    private ActivityGroupWelcomeBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull AppBarLayout appBarLayout,
                                        @NonNull TextView btnContinue,
                                        @NonNull CommonHeaderBinding headerLayout,
                                        @NonNull CoordinatorLayout ivBackground,
                                        @NonNull ImageView ivGroupWelcome,
                                        @NonNull LinearLayout layoutContent,
                                        @NonNull LinearLayout layoutSubmitView,
                                        @NonNull NestedScrollView scrollView,
                                        @NonNull TextView tvCongratulations,
                                        @NonNull TextView tvEvents,
                                        @NonNull TextView tvGroupCreatedMessage,
                                        @NonNull TextView tvMembers,
                                        @NonNull TextView tvMessages,
                                        @NonNull TextView tvMore,
                                        @NonNull TextView tvPhotos) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnContinue = btnContinue;
        this.headerLayout = headerLayout;
        this.ivBackground = ivBackground;
        this.ivGroupWelcome = ivGroupWelcome;
        this.layoutContent = layoutContent;
        this.layoutSubmitView = layoutSubmitView;
        this.scrollView = scrollView;
        this.tvCongratulations = tvCongratulations;
        this.tvEvents = tvEvents;
        this.tvGroupCreatedMessage = tvGroupCreatedMessage;
        this.tvMembers = tvMembers;
        this.tvMessages = tvMessages;
        this.tvMore = tvMore;
        this.tvPhotos = tvPhotos;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGroupWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here, so the parent only supplies layout params. addView
        // below attaches the root on request, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_group_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupWelcomeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id first, so a break leaves id naming the absent view. For
        // example, with btn_continue missing, the message names it and header_layout onward is
        // never searched.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.header_layout;
            // This lookup is typed as a plain View because it is the root of an included layout.
            // Typed access to its children comes from the nested binding built next.
            View headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            // This runs before iv_group_welcome and the later lookups. If it throws, that
            // exception propagates from here and the missing-view message below is never built.
            CommonHeaderBinding binding = CommonHeaderBinding.bind(headerLayout);

            // This cast throws ClassCastException for a root that is not a CoordinatorLayout. It
            // happens before iv_group_welcome is checked, so a wrong root type fails first even if
            // later children are absent.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.iv_group_welcome;
            ImageView ivGroupWelcome = ViewBindings.findChildViewById(rootView, id);
            if (ivGroupWelcome == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_submit_view;
            LinearLayout layoutSubmitView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubmitView == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_congratulations;
            TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
            if (tvCongratulations == null) {
                break missingId;
            }

            id = R.id.tv_events;
            TextView tvEvents = ViewBindings.findChildViewById(rootView, id);
            if (tvEvents == null) {
                break missingId;
            }

            id = R.id.tv_group_created_message;
            TextView tvGroupCreatedMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvGroupCreatedMessage == null) {
                break missingId;
            }

            id = R.id.tv_members;
            TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
            if (tvMembers == null) {
                break missingId;
            }

            id = R.id.tv_messages;
            TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
            if (tvMessages == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_photos;
            TextView tvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (tvPhotos == null) {
                break missingId;
            }

            // Argument order must match the constructor: binding fills headerLayout and
            // coordinatorLayout fills ivBackground. Two TextViews swapped here would still compile
            // yet wire the wrong views to the fields.
            return new ActivityGroupWelcomeBinding((CoordinatorLayout) rootView, appBarLayout,
                    btnContinue, binding,  coordinatorLayout, ivGroupWelcome, layoutContent,
                    layoutSubmitView, scrollView, tvCongratulations, tvEvents, tvGroupCreatedMessage,
                    tvMembers, tvMessages, tvMore, tvPhotos);
        }
        // getResourceName renders the int ID as "package:type/entry", which is the form the
        // message shows.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
