// Stand-in for the video trimmer library's playback bar (timeVideoView in view_time_line): the selected range as a line, filled up to the play position.
package com.quadetra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quadetra.R;

public class ProgressBarView extends View {

    private final Paint rangePaint = new Paint();
    private final Paint progressPaint = new Paint();
    private float start = 0f;
    private float end = 1f;
    private float position = 0f;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rangePaint.setColor(context.getColor(R.color.background_progress_color));
        progressPaint.setColor(context.getColor(R.color.progress_color));
    }

    /** The selected range, as fractions 0..1 of the video. */
    public void setRange(float start, float end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    /** The play position, as a fraction 0..1 of the video. */
    public void setProgress(float position) {
        this.position = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        canvas.drawRect(start * w, 0, end * w, getHeight(), rangePaint);
        float filled = Math.max(start, Math.min(position, end));
        canvas.drawRect(start * w, 0, filled * w, getHeight(), progressPaint);
    }
}
