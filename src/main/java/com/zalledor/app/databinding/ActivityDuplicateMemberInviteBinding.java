/*
 * Holds typed references to the duplicate-member-invite layout. Its RelativeLayout root contains a
 * nested RelativeLayout group, a create-group Button, a divider View, a ProgressBar, a member
 * RecyclerView, a select-all CheckBox and two ImageViews. inflate builds the tree from
 * R.layout.activity_duplicate_member_invite and passes the root to bind, which checks all eight
 * children in declaration order before constructing the holder. Each field is final and non-null
 * once bind returns, so callers can use the fields without null checks.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalledor.app.R;

public final class ActivityDuplicateMemberInviteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout addExportGroup;

    @NonNull
    public final Button btnCreateGroup;

    @NonNull
    public final View divider;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvMemberList;

    @NonNull
    public final CheckBox selectAll;

    @NonNull
    public final ImageView tvAddMember;

    @NonNull
    public final ImageView tvExport;

    private ActivityDuplicateMemberInviteBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout addExportGroup, @NonNull Button btnCreateGroup,
            @NonNull View divider, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView rvMemberList, @NonNull CheckBox selectAll,
            @NonNull ImageView tvAddMember, @NonNull ImageView tvExport) {
        this.rootView = rootView;
        this.addExportGroup = addExportGroup;
        this.btnCreateGroup = btnCreateGroup;
        this.divider = divider;
        this.progressBar = progressBar;
        this.rvMemberList = rvMemberList;
        this.selectAll = selectAll;
        this.tvAddMember = tvAddMember;
        this.tvExport = tvExport;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDuplicateMemberInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDuplicateMemberInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, even when attachToParent is true, so the single addView below
        // is the only place the root joins parent. That call needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_duplicate_member_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDuplicateMemberInviteBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup and read only after a break, so it always
        // identifies the first child that came back null. For example, if only tv_export is
        // missing, seven lookups succeed and id ends as R.id.tv_export.
        missingId: {
            id = R.id.add_export_group;
            RelativeLayout addExportGroup = ViewBindings.findChildViewById(rootView, id);
            if (addExportGroup == null) {
                break missingId;
            }

            id = R.id.btnCreateGroup;
            Button btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateGroup == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is typed as plain View, so any view class with this id is accepted. The
            // other lookups throw ClassCastException if the found view does not match its declared
            // type.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvMemberList;
            RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
            if (rvMemberList == null) {
                break missingId;
            }

            id = R.id.selectAll;
            CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
            if (selectAll == null) {
                break missingId;
            }

            id = R.id.tv_add_member;
            ImageView tvAddMember = ViewBindings.findChildViewById(rootView, id);
            if (tvAddMember == null) {
                break missingId;
            }

            id = R.id.tv_export;
            ImageView tvExport = ViewBindings.findChildViewById(rootView, id);
            if (tvExport == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout here, after all lookups, so a missing child is
            // reported before a wrong root type.
            return new ActivityDuplicateMemberInviteBinding((RelativeLayout) rootView, addExportGroup,
                    btnCreateGroup, divider, progressBar, rvMemberList, selectAll, tvAddMember,
                    tvExport);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
