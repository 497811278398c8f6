/*
 * Shows a small popup near an anchor view that offers a choice between month and year, reports the
 * choice through one of two callbacks, and then closes. The layout is inflated in
 * onCreatePopupView, listeners are attached in setUiBeforShow, and onClick dispatches on the
 * tapped view's id. showFilter configures placement and toggles visibility.
 */
package com.dorromex.wms.view.data;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.dorromex.wms.R;

public class CommonSortPopWindow extends BasePopup<CommonSortPopWindow> implements View.OnClickListener {
    private Context context;
    private TextView tvMonth;
    private TextView tvYear;
    private ISelectYear iSelectYear;
    private ISelectMonth iSelectMonth;

    public interface ISelectYear {
        void selectYear();
    }

    public interface ISelectMonth {
        void selectMonth();
    }

    /**
     * Both callbacks are called without a null check in onClick, so each must be non-null.
     */
    public CommonSortPopWindow(Context context, ISelectMonth iSelectMonth, ISelectYear iSelectYear) {
        super(context);
        this.iSelectMonth = iSelectMonth;
        this.iSelectYear = iSelectYear;
    }

    @Override
    public View onCreatePopupView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.choose_dialog_date, null);
        tvMonth = inflate.findViewById(R.id.tvMonth);
        tvYear = inflate.findViewById(R.id.tvYear);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // This relies on tvMonth and tvYear having already been set by onCreatePopupView.
        tvMonth.setOnClickListener(this);
        tvYear.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMonth://按月
                iSelectMonth.selectMonth();
                break;

            case R.id.tvYear://按年
                iSelectYear.selectYear();
                break;
        }
        // The popup closes after every click, whichever option was chosen.
        dismiss();
    }

    public void showFilter(View anchorView) {
        // The chained builder calls configure and return this same popup, so filterPopWindow is
        // this instance. It is centred on the anchor, placed below it, and shifted by -12 on both
        // axes.
        CommonSortPopWindow filterPopWindow = alignCenter(true).anchorView(anchorView).gravity(Gravity.BOTTOM)
                .offset(-12.0F, -12.0F);
        filterPopWindow.dimEnabled(false);
        // Calling showFilter again while the popup is open hides it instead of showing it a second
        // time.
        if (filterPopWindow.isShowing()) {
            filterPopWindow.dismiss();
        } else {
            filterPopWindow.show();
        }
    }
}
