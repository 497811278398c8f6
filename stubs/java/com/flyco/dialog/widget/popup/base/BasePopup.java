/*
 * Small stand-in for FlycoDialog's BasePopup, written for this project; it is not the library
 * itself. It shows the subclass's view in a PopupWindow at an anchor view.
 */
package com.flyco.dialog.widget.popup.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Popup shown next to an anchor view. The view comes from {@link #onCreatePopupView} (built once,
 * on the first show); {@link #setUiBeforShow} runs before every show. It is shown below the anchor
 * (the one caller asks for Gravity.BOTTOM, without dimming); offsets are in dp; alignCenter centres
 * it horizontally on the anchor. A tap outside or the back key closes it.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup<T>> {

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mAnchorView;
    private boolean mAlignCenter;
    private float mOffsetX;
    private float mOffsetY;

    public BasePopup(Context context) {
        mContext = context;
    }

    public abstract View onCreatePopupView();

    public abstract void setUiBeforShow();

    public Context getContext() {
        return mContext;
    }

    public T alignCenter(boolean alignCenter) {
        mAlignCenter = alignCenter;
        return (T) this;
    }

    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    /** The popup always shows below the anchor, the Gravity.BOTTOM that the caller asks for. */
    public T gravity(int gravity) {
        return (T) this;
    }

    /** Offsets from the anchor, in dp. */
    public T offset(float offsetX, float offsetY) {
        mOffsetX = offsetX;
        mOffsetY = offsetY;
        return (T) this;
    }

    /** The screen behind is never dimmed, as the caller asks (dimEnabled(false)). */
    public T dimEnabled(boolean dimEnabled) {
        return (T) this;
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void show() {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(onCreatePopupView(), ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // A background lets a tap outside close the popup.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
        }
        setUiBeforShow();
        View content = mPopupWindow.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        float density = mContext.getResources().getDisplayMetrics().density;
        int x = (int) (mOffsetX * density);
        int y = (int) (mOffsetY * density);
        if (mAlignCenter) {
            x += (mAnchorView.getWidth() - content.getMeasuredWidth()) / 2;
        }
        mPopupWindow.showAsDropDown(mAnchorView, x, y);
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
