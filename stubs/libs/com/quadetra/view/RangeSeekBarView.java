// Stand-in for the video trimmer library's range bar (timeLineBar in view_time_line): two thumbs that a drag moves, giving the start and end of the range as fractions 0..1.
package com.quadetra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.quadetra.R;

public class RangeSeekBarView extends View {

    public interface OnRangeChangeListener {
        void onRangeChanged(float start, float end);
    }

    private static final float MIN_GAP = 0.01f;

    private final Paint shadePaint = new Paint();
    private final Paint thumbPaint = new Paint();
    private final float thumbWidth;
    private float start = 0f;
    private float end = 1f;
    private boolean draggingStart;
    private OnRangeChangeListener listener;

    public RangeSeekBarView(Context context) {
        this(context, null);
    }

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shadePaint.setColor(context.getColor(R.color.shadow_color));
        thumbPaint.setColor(context.getColor(R.color.line_color));
        thumbWidth = 4 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float usable = getWidth() - thumbWidth;
        float left = start * usable;
        float right = end * usable + thumbWidth;
        canvas.drawRect(0, 0, left, getHeight(), shadePaint);
        canvas.drawRect(right, 0, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(left, 0, left + thumbWidth, getHeight(), thumbPaint);
        canvas.drawRect(right - thumbWidth, 0, right, getHeight(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float usable = Math.max(1f, getWidth() - thumbWidth);
        float at = Math.max(0f, Math.min(1f, (event.getX() - thumbWidth / 2) / usable));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            draggingStart = Math.abs(at - start) < Math.abs(at - end);
        }
        if (draggingStart) {
            start = Math.min(at, end - MIN_GAP);
        } else {
            end = Math.max(at, start + MIN_GAP);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(start, end);
        }
        return true;
    }
}
