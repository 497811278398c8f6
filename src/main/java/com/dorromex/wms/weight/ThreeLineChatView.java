package com.dorromex.wms.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.dorromex.wms.utils.Constant;

/**
 * Line chart of three series over shared x labels, drawn like DoubleLineChatView: main blue,
 * middle green, child yellow, all scaled to mMaxData.
 */
public class ThreeLineChatView extends DoubleLineChatView {
    /** Middle series (green), one value per x label. */
    private float[] mMiddleData;

    public ThreeLineChatView(Context context) {
        super(context);
    }

    public ThreeLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeLineChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * main, middle and child hold one value per entry of xLabels.
     */
    public void setData(float[] main, float[] middle, float[] child, String[] xLabels) {
        this.mMiddleData = middle;
        setData(main, child, xLabels);
    }

    @Override
    protected void drawLines(Canvas canvas, float left, float right, float top, float bottom) {
        drawSeries(canvas, mMainData, Constant.PIE_BLUE_COLOR, left, right, top, bottom);
        drawSeries(canvas, mMiddleData, Constant.PIE_GREEN_COLOR, left, right, top, bottom);
        drawSeries(canvas, mChildData, Constant.PIE_YELLOW_COLOR, left, right, top, bottom);
    }
}
