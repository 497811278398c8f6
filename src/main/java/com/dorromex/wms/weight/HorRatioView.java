package com.dorromex.wms.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorromex.wms.utils.Constant;
import com.dorromex.wms.utils.PxDp;

/**
 * Horizontal ratio bar with its figure drawn right after the bar's end. The ratio is a percentage
 * (0 to 100) of the width left over by the text; startAni grows the bar from 0 to it.
 */
public class HorRatioView extends View {
    /** Target ratio in percent, 0 to 100. */
    private float mRatio;
    /** Ratio currently drawn, in percent; moves from 0 to mRatio in startAni. */
    private float mCurrentRatio;
    /** Figure drawn after the bar. */
    private String mTextNum = "";
    private ValueAnimator mAnimator;

    private Paint mBarPaint;
    private Paint mTextPaint;
    private RectF mBarRect = new RectF();
    private float mBarHeight;
    private float mGap;

    public HorRatioView(Context context) {
        this(context, null);
    }

    public HorRatioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarPaint.setColor(Constant.PIE_BLUE_COLOR);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(PxDp.dip2px(context, 12));
        mBarHeight = PxDp.dip2px(context, 10);
        mGap = PxDp.dip2px(context, 6);
    }

    /**
     * ratio is a percentage, 0 to 100. It is drawn by the next startAni.
     */
    public void setRatio(float ratio) {
        this.mRatio = ratio;
    }

    public void setTextNum(String textNum) {
        this.mTextNum = textNum;
        invalidate();
    }

    /**
     * Grows the bar from 0 to the ratio over durationMs; 0 draws the ratio at once.
     */
    public void startAni(int durationMs) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (durationMs <= 0) {
            mCurrentRatio = mRatio;
            invalidate();
            return;
        }
        mAnimator = ValueAnimator.ofFloat(0f, mRatio);
        mAnimator.setDuration(durationMs);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mCurrentRatio = (float) animation.getAnimatedValue();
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
            mCurrentRatio = mRatio;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        int desired = (int) Math.ceil(Math.max(mBarHeight, fm.descent - fm.ascent)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desired, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = mTextNum == null ? "" : mTextNum;
        float textWidth = mTextPaint.measureText(text);
        float left = getPaddingLeft();
        float maxBarWidth = getWidth() - getPaddingRight() - left - textWidth - mGap;
        float barWidth = maxBarWidth * mCurrentRatio / 100f;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;

        mBarRect.set(left, centerY - mBarHeight / 2, left + barWidth, centerY + mBarHeight / 2);
        canvas.drawRoundRect(mBarRect, mBarHeight / 2, mBarHeight / 2, mBarPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, left + barWidth + mGap, centerY - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
