package com.mirivex.groupchat.ui.custom;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * Rounded-rectangle backgrounds for rows and buttons.
 */
public class CustomDrawable {

    public enum RowType {
        /** A row on its own: every corner is rounded. */
        SINGLEROW
    }

    /**
     * Filled left to right with the gradient of colors, corners of the given radius in pixels,
     * and a 1 px border in strokeColor.
     */
    public static Drawable getGradientRoundRect(RowType rowType, int strokeColor, int radius, int[] colors) {
        return getGradientRoundRect(rowType, strokeColor, radius, colors, 1);
    }

    /**
     * As above with a border strokeWidth pixels wide (0 for none).
     */
    public static Drawable getGradientRoundRect(RowType rowType, int strokeColor, int radius, int[] colors, int strokeWidth) {
        GradientDrawable drawable;
        if (colors != null && colors.length > 1) {
            drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        } else {
            drawable = new GradientDrawable();
            if (colors != null && colors.length == 1) drawable.setColor(colors[0]);
        }
        drawable.setShape(GradientDrawable.RECTANGLE);
        if (rowType == RowType.SINGLEROW) {
            drawable.setCornerRadius(radius);
        }
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }
}
