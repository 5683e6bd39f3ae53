// Stand-in for the image crop library's view (crop_image in crop__activity_crop): shows a bitmap under a crop rectangle that a drag moves, or resizes from a corner, and cuts that rectangle out.
package com.android.image.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /** Drag modes besides the corners 0..3 (left-top, right-top, right-bottom, left-bottom). */
    private static final int NONE = -1;
    private static final int MOVE = 4;
    private static final float HANDLE_DP = 24f;

    private Bitmap bitmap;
    private boolean square;
    /** The crop rectangle in bitmap pixels. */
    private final RectF crop = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();
    private int mode = NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        shade.setColor(0x99000000);
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetCrop();
    }

    /** With true the crop rectangle stays square. */
    public void setFixedAspectRatio(boolean fixed) {
        square = fixed;
        resetCrop();
    }

    /** The part of the bitmap under the crop rectangle. */
    public Bitmap getCroppedImage() {
        Rect r = new Rect();
        crop.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    private void resetCrop() {
        if (bitmap == null) {
            return;
        }
        float w = bitmap.getWidth() * 0.8f;
        float h = bitmap.getHeight() * 0.8f;
        if (square) {
            w = h = Math.min(w, h);
        }
        crop.set((bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2,
                (bitmap.getWidth() + w) / 2, (bitmap.getHeight() + h) / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF r = new RectF();
        getImageMatrix().mapRect(r, crop);
        r.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(0, 0, getWidth(), r.top, shade);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, r.top, r.left, r.bottom, shade);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, shade);
        canvas.drawRect(r, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float handle = inverse.mapRadius(HANDLE_DP * getResources().getDisplayMetrics().density);
                float[] corners = {crop.left, crop.top, crop.right, crop.top, crop.right, crop.bottom, crop.left, crop.bottom};
                mode = crop.contains(p[0], p[1]) ? MOVE : NONE;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(p[0] - corners[2 * i], p[1] - corners[2 * i + 1]) <= handle) {
                        mode = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    float dx = Math.max(-crop.left, Math.min(p[0] - lastX, bitmap.getWidth() - crop.right));
                    float dy = Math.max(-crop.top, Math.min(p[1] - lastY, bitmap.getHeight() - crop.bottom));
                    crop.offset(dx, dy);
                } else if (mode != NONE) {
                    resize(p[0], p[1]);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    /** Moves the dragged corner to (x, y) with the opposite corner fixed, inside the bitmap. */
    private void resize(float x, float y) {
        boolean right = mode == 1 || mode == 2;
        boolean bottom = mode == 2 || mode == 3;
        float fixedX = right ? crop.left : crop.right;
        float fixedY = bottom ? crop.top : crop.bottom;
        float min = Math.max(1, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f);
        float w = Math.min(Math.max(right ? x - fixedX : fixedX - x, min), right ? bitmap.getWidth() - fixedX : fixedX);
        float h = Math.min(Math.max(bottom ? y - fixedY : fixedY - y, min), bottom ? bitmap.getHeight() - fixedY : fixedY);
        if (square) {
            w = h = Math.min(w, h);
        }
        crop.set(right ? fixedX : fixedX - w, bottom ? fixedY : fixedY - h,
                right ? fixedX + w : fixedX, bottom ? fixedY + h : fixedY);
    }
}
