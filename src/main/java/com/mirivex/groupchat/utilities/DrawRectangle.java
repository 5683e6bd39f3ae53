package com.mirivex.groupchat.utilities;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Background for the group header's icon strip that marks the selected tab: a rounded light
 * rectangle behind slot position (0-4). The slot is the view's child at that index when there is
 * one, else a fifth of the view's width.
 */
public class DrawRectangle extends Drawable {

    private static final int SLOTS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF slot = new RectF();
    private final float radius;

    public DrawRectangle(View view, int position) {
        paint.setColor(0x55FFFFFF);
        radius = 8 * view.getResources().getDisplayMetrics().density;
        if (view instanceof ViewGroup && position >= 0 && position < ((ViewGroup) view).getChildCount()) {
            View child = ((ViewGroup) view).getChildAt(position);
            slot.set(child.getLeft(), 0, child.getRight(), view.getHeight());
        } else {
            float width = view.getWidth() / (float) SLOTS;
            int index = Math.max(0, Math.min(SLOTS - 1, position));
            slot.set(index * width, 0, (index + 1) * width, view.getHeight());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(slot, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
