/*
 * Wraps the activity_location view tree, a RelativeLayout root, in typed final fields for a
 * CustomGoogleMapView, four edit texts, image views, containers, a recycler view, text views and
 * three plain divider-style views. The inflate overloads build the tree from
 * R.layout.activity_location and pass it to bind. bind runs a straight sequence of lookups by ID,
 * in the same order as the fields, and stops at the first one that finds nothing. Only when all of
 * them succeed does it cast the root and call the private constructor, so every public field of a
 * returned binding is non-null.
 */
package com.zalledor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirivex.groupchat.ui.custom.CustomGoogleMapView;
import com.zalledor.app.R;

/**
 * Bind class for activity_location layout
 */
public final class ActivityLocationBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final Button btnDone;
    /**
     * This field's type comes from another package. bind obtains it through the same generic
     * lookup as the platform widgets, so the custom class must be what the layout declares at
     * custom_map.
     */
    @NonNull
    public final CustomGoogleMapView customMap;
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etLocation;
    @NonNull
    public final EditText etOnsiteLocation;
    @NonNull
    public final EditText etPlace;
    @NonNull
    public final ImageView ivBottomLocation;
    @NonNull
    public final ImageView ivDots;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ImageView ivMarkerPin;
    @NonNull
    public final LinearLayout layoutAddress;
    @NonNull
    public final LinearLayout layoutDetailContainer;
    @NonNull
    public final LinearLayout layoutHeaderContainer;
    /**
     * This is a RelativeLayout child found by its own ID, separate from rootView, even though both
     * share the same class.
     */
    @NonNull
    public final RelativeLayout layoutMapContainer;
    @NonNull
    public final LinearLayout layoutMapType;
    @NonNull
    public final LinearLayout layoutOnsiteLocation;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvOnsiteLocation;
    @NonNull
    public final TextView tvPlace;
    @NonNull
    public final TextView tvSatellite;
    @NonNull
    public final TextView tvStandard;
    /**
     * This field and the two below are typed as plain View, so any widget class carrying these IDs
     * is accepted without a cast failure.
     */
    @NonNull
    public final View viewAddress;
    @NonNull
    public final View viewLocationDivider;
    @NonNull
    public final View viewPlace;

    /**
     * The constructor is private, so instances come only from bind. It stores references without
     * checking them and relies on bind having already rejected each null.
     */
    private ActivityLocationBinding(@NonNull RelativeLayout rootView,
                                    @NonNull Button btnDone,
                                    @NonNull CustomGoogleMapView customMap,
                                    @NonNull EditText etAddress,
                                    @NonNull EditText etLocation,
                                    @NonNull EditText etOnsiteLocation,
                                    @NonNull EditText etPlace,
                                    @NonNull ImageView ivBottomLocation,
                                    @NonNull ImageView ivDots,
                                    @NonNull ImageView ivLocation,
                                    @NonNull ImageView ivMarkerPin,
                                    @NonNull LinearLayout layoutAddress,
                                    @NonNull LinearLayout layoutDetailContainer,
                                    @NonNull LinearLayout layoutHeaderContainer,
                                    @NonNull RelativeLayout layoutMapContainer,
                                    @NonNull LinearLayout layoutMapType,
                                    @NonNull LinearLayout layoutOnsiteLocation,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull TextView tvAddress,
                                    @NonNull TextView tvOnsiteLocation,
                                    @NonNull TextView tvPlace,
                                    @NonNull TextView tvSatellite,
                                    @NonNull TextView tvStandard,
                                    @NonNull View viewAddress,
                                    @NonNull View viewLocationDivider,
                                    @NonNull View viewPlace) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.customMap = customMap;
        this.etAddress = etAddress;
        this.etLocation = etLocation;
        this.etOnsiteLocation = etOnsiteLocation;
        this.etPlace = etPlace;
        this.ivBottomLocation = ivBottomLocation;
        this.ivDots = ivDots;
        this.ivLocation = ivLocation;
        this.ivMarkerPin = ivMarkerPin;
        this.layoutAddress = layoutAddress;
        this.layoutDetailContainer = layoutDetailContainer;
        this.layoutHeaderContainer = layoutHeaderContainer;
        this.layoutMapContainer = layoutMapContainer;
        this.layoutMapType = layoutMapType;
        this.layoutOnsiteLocation = layoutOnsiteLocation;
        this.recyclerView = recyclerView;
        this.tvAddress = tvAddress;
        this.tvOnsiteLocation = tvOnsiteLocation;
        this.tvPlace = tvPlace;
        this.tvSatellite = tvSatellite;
        this.tvStandard = tvStandard;
        this.viewAddress = viewAddress;
        this.viewLocationDivider = viewLocationDivider;
        this.viewPlace = viewPlace;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot apply the root's layout params against a parent, and
     * nothing is attached. The caller then places getRoot() itself, for example as an activity's
     * content view.
     */
    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params because attach is false. A true attachToParent
        // leads to addView on the parent, which must then be non-null.
        View root = inflater.inflate(R.layout.activity_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocationBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id first. The first null breaks out, and the exception names that
        // view, for example "com.zalledor.app:id/btn_done" if the button is absent.
        missingId: {
            id = R.id.btn_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            // The target type is inferred from the assignment. If the view with this ID is some
            // other class, the implicit cast throws ClassCastException, not the missing-view
            // NullPointerException.
            id = R.id.custom_map;
            CustomGoogleMapView customMap = ViewBindings.findChildViewById(rootView, id);
            if (customMap == null) {
                break missingId;
            }

            // The four EditText lookups run back to back. If et_location is absent, etAddress has
            // already been found but is discarded, and the message names et_location.
            id = R.id.et_address;
            EditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_location;
            EditText etLocation = ViewBindings.findChildViewById(rootView, id);
            if (etLocation == null) {
                break missingId;
            }

            id = R.id.et_onsite_location;
            EditText etOnsiteLocation = ViewBindings.findChildViewById(rootView, id);
            if (etOnsiteLocation == null) {
                break missingId;
            }

            id = R.id.et_place;
            EditText etPlace = ViewBindings.findChildViewById(rootView, id);
            if (etPlace == null) {
                break missingId;
            }

            id = R.id.iv_bottom_location;
            ImageView ivBottomLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomLocation == null) {
                break missingId;
            }

            id = R.id.iv_dots;
            ImageView ivDots = ViewBindings.findChildViewById(rootView, id);
            if (ivDots == null) {
                break missingId;
            }

            id = R.id.iv_location;
            ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
            if (ivLocation == null) {
                break missingId;
            }

            id = R.id.iv_marker_pin;
            ImageView ivMarkerPin = ViewBindings.findChildViewById(rootView, id);
            if (ivMarkerPin == null) {
                break missingId;
            }

            // The container lookups follow. They find views by ID anywhere under the root, not
            // only among its direct children, so nesting these containers inside each other does
            // not change the result.
            id = R.id.layout_address;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_detail_container;
            LinearLayout layoutDetailContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutDetailContainer == null) {
                break missingId;
            }

            id = R.id.layout_header_container;
            LinearLayout layoutHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeaderContainer == null) {
                break missingId;
            }

            // This lookup is typed as RelativeLayout. A different container class at this ID gives
            // a ClassCastException here, while an absent one breaks to the missing-view exception.
            id = R.id.layout_map_container;
            RelativeLayout layoutMapContainer = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapContainer == null) {
                break missingId;
            }

            id = R.id.layout_map_type;
            LinearLayout layoutMapType = ViewBindings.findChildViewById(rootView, id);
            if (layoutMapType == null) {
                break missingId;
            }

            id = R.id.layout_onsite_location;
            LinearLayout layoutOnsiteLocation = ViewBindings.findChildViewById(rootView, id);
            if (layoutOnsiteLocation == null) {
                break missingId;
            }

            // recycler_view is also the ID name bound in ActivityGroupNotificationBinding. Lookups
            // are confined to this root's tree, so the two layouts do not interfere.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_onsite_location;
            TextView tvOnsiteLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvOnsiteLocation == null) {
                break missingId;
            }

            id = R.id.tv_place;
            TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvPlace == null) {
                break missingId;
            }

            id = R.id.tv_satellite;
            TextView tvSatellite = ViewBindings.findChildViewById(rootView, id);
            if (tvSatellite == null) {
                break missingId;
            }

            id = R.id.tv_standard;
            TextView tvStandard = ViewBindings.findChildViewById(rootView, id);
            if (tvStandard == null) {
                break missingId;
            }

            id = R.id.view_address;
            View viewAddress = ViewBindings.findChildViewById(rootView, id);
            if (viewAddress == null) {
                break missingId;
            }

            id = R.id.view_location_divider;
            View viewLocationDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewLocationDivider == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means all lookups succeeded and control reaches
            // the return below, never the exception.
            id = R.id.view_place;
            View viewPlace = ViewBindings.findChildViewById(rootView, id);
            if (viewPlace == null) {
                break missingId;
            }

            // The root cast happens only here, after every child is found. A root that is not a
            // RelativeLayout but still has all the children therefore fails with
            // ClassCastException, not the missing-view message.
            return new ActivityLocationBinding((RelativeLayout) rootView, btnDone, customMap,
                    etAddress, etLocation, etOnsiteLocation, etPlace, ivBottomLocation, ivDots,
                    ivLocation, ivMarkerPin, layoutAddress, layoutDetailContainer, layoutHeaderContainer,
                    layoutMapContainer, layoutMapType, layoutOnsiteLocation, recyclerView, tvAddress,
                    tvOnsiteLocation, tvPlace, tvSatellite, tvStandard, viewAddress, viewLocationDivider,
                    viewPlace);
        }
        // getResourceName returns "package:type/entry", so a failed last lookup reads "Missing
        // required view with ID: com.zalledor.app:id/view_place".
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is a plain NullPointerException carrying the resource name. A caller that
        // wants to react to a layout mismatch has to catch that type, since no dedicated exception
        // exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
