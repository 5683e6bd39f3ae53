package com.mirivex.groupchat.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.google.android.gms.maps.MapView;

/**
 * A MapView that keeps its gestures while it sits in a scrolling parent: during a touch the
 * parents may not take the events over, so dragging pans the map instead of scrolling the page.
 */
public class CustomGoogleMapView extends MapView {

    public CustomGoogleMapView(Context context) {
        super(context);
    }

    public CustomGoogleMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            parent.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }
}
