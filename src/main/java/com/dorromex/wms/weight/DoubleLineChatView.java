package com.dorromex.wms.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dorromex.wms.utils.Constant;
import com.dorromex.wms.utils.PxDp;

/**
 * Line chart of two series over shared x labels. Both series are scaled to mMaxData, which is drawn
 * at the top grid line. setData draws the data at once; start() lets the lines rise from the
 * bottom to their values.
 */
public class DoubleLineChatView extends View {
    /** Number of spaces between the horizontal grid lines. */
    private static final int GRID_ROWS = 4;

    /** The value at the top of the chart; both series are scaled to it. */
    private float mMaxData;
    /** First series (blue), one value per x label. */
    protected float[] mMainData;
    /** Second series (green), one value per x label. */
    protected float[] mChildData;
    /** Labels under the x axis. */
    private String[] mXLabels;
    /** How far the lines have risen, from 0 to 1; 1 is the final state. */
    private float mProgress = 1f;
    private ValueAnimator mAnimator;

    private Paint mGridPaint;
    private Paint mTextPaint;
    private Paint mLinePaint;
    private Paint mPointPaint;

    public DoubleLineChatView(Context context) {
        this(context, null);
    }

    public DoubleLineChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleLineChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setColor(Color.parseColor("#e5e5e5"));
        mGridPaint.setStrokeWidth(1);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(PxDp.dip2px(context, 10));
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(PxDp.dip2px(context, 2));
        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setStyle(Paint.Style.FILL);
    }

    public void setmMaxData(float maxData) {
        this.mMaxData = maxData;
        invalidate();
    }

    /**
     * main and child hold one value per entry of xLabels.
     */
    public void setData(float[] main, float[] child, String[] xLabels) {
        this.mMainData = main;
        this.mChildData = child;
        this.mXLabels = xLabels;
        invalidate();
    }

    /**
     * Lets the lines rise from the x axis to their values over one second.
     */
    public void start() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(1000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mProgress = 1f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float gap = PxDp.dip2px(getContext(), 6);
        float left = getPaddingLeft() + mTextPaint.measureText(formatValue(mMaxData)) + gap;
        float right = getWidth() - getPaddingRight() - gap * 2;
        float top = getPaddingTop() + textHeight / 2;
        float bottom = getHeight() - getPaddingBottom() - textHeight - gap;

        // Horizontal grid lines with their values, from 0 at the bottom to mMaxData at the top.
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= GRID_ROWS; i++) {
            float y = bottom - (bottom - top) * i / GRID_ROWS;
            canvas.drawLine(left, y, right, y, mGridPaint);
            canvas.drawText(formatValue(mMaxData * i / GRID_ROWS), left - gap,
                    y - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
        if (mXLabels == null) {
            return;
        }

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < mXLabels.length; i++) {
            canvas.drawText(mXLabels[i], xAt(i, left, right), getHeight() - getPaddingBottom() - fm.descent, mTextPaint);
        }
        drawLines(canvas, left, right, top, bottom);
    }

    /**
     * Draws the series inside the chart area: main blue, child green.
     */
    protected void drawLines(Canvas canvas, float left, float right, float top, float bottom) {
        drawSeries(canvas, mMainData, Constant.PIE_BLUE_COLOR, left, right, top, bottom);
        drawSeries(canvas, mChildData, Constant.PIE_GREEN_COLOR, left, right, top, bottom);
    }

    /**
     * Draws one series as a line through its points, each value scaled to mMaxData.
     */
    protected void drawSeries(Canvas canvas, float[] data, int color, float left, float right, float top, float bottom) {
        if (data == null) {
            return;
        }
        int count = Math.min(data.length, mXLabels.length);
        mLinePaint.setColor(color);
        mPointPaint.setColor(color);
        float radius = PxDp.dip2px(getContext(), 3);
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            float x = xAt(i, left, right);
            float y = bottom - (bottom - top) * scale(data[i]) * mProgress;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
            canvas.drawCircle(x, y, radius, mPointPaint);
        }
        canvas.drawPath(path, mLinePaint);
    }

    /**
     * The share of the chart height that value takes; all zero when mMaxData is not above 0.
     */
    private float scale(float value) {
        return mMaxData > 0 ? value / mMaxData : 0f;
    }

    /**
     * x of label i: labels spread evenly from left to right, a single one in the middle.
     */
    private float xAt(int i, float left, float right) {
        if (mXLabels.length < 2) {
            return (left + right) / 2;
        }
        return left + (right - left) * i / (mXLabels.length - 1);
    }

    private String formatValue(float value) {
        if (value == (int) value) {
            return String.valueOf((int) value);
        }
        return String.format("%.1f", value);
    }
}
