/*
 * Connects MineFragment to its layout. For each id, the constructor looks up the view, stores it
 * in the fragment field where one exists, and keeps its own reference to it. It then attaches a
 * debouncing listener that passes the tapped view to target.onViewClicked. unbind reverses this:
 * it first sets target to null so a second call throws, then clears the fragment fields, then
 * removes each listener and drops the kept reference.
 */
package com.dorromex.wms.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.wms.R;

/**
 * Puts the views of MineFragment's layout into its eight fields and routes the nine click targets
 * to onViewClicked. unbind clears the fields and the listeners again.
 */
public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * The binder's own references to the nine click targets let unbind detach their listeners
     * after the fragment's fields have already been set to null.
     */
    private View tvNameView;
    private View tvPhoneView;
    private View llEnterpriseInfoView;
    private View llAboutInfoView;
    private View llQuitView;
    private View llHotlineView;
    private View ivHeadView;
    private View llFeedbackView;
    /**
     * The protocol row has no fragment field, so this is the only reference to it.
     */
    private View llProtocolView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // One local variable is reused for every lookup, and each view is copied into its own
        // field before the variable moves on.
        View view;
        // The description names both the field and the method because this view serves both; it
        // appears in the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView.
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        tvNameView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the next
        // main-thread message, so two very quick taps call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The listener captures the constructor's final target parameter, not the field.
                // Every target passes its own view, so onViewClicked must tell the nine targets
                // apart by the view it receives.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enterprise_info, "field 'llEnterpriseInfo' and method 'onViewClicked'");
        target.llEnterpriseInfo = Utils.castView(view, R.id.ll_enterprise_info, "field 'llEnterpriseInfo'", LinearLayout.class);
        llEnterpriseInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_about_info, "field 'llAboutInfo' and method 'onViewClicked'");
        target.llAboutInfo = Utils.castView(view, R.id.ll_about_info, "field 'llAboutInfo'", LinearLayout.class);
        llAboutInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_quit, "field 'llQuit' and method 'onViewClicked'");
        target.llQuit = Utils.castView(view, R.id.ll_quit, "field 'llQuit'", LinearLayout.class);
        llQuitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hotline, "field 'llHotline' and method 'onViewClicked'");
        target.llHotline = Utils.castView(view, R.id.ll_hotline, "field 'llHotline'", LinearLayout.class);
        llHotlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // No field or cast for this row: only the click is bound, so the view's type does not
        // matter.
        view = Utils.findRequiredView(source, R.id.ll_protocol, "method 'onViewClicked'");
        llProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // target is read into a local variable and set to null before any clearing, so a second
        // call stops here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the eight views that have fragment fields are cleared here; the protocol row has
        // none.
        target.tvName = null;
        target.tvPhone = null;
        target.llEnterpriseInfo = null;
        target.llAboutInfo = null;
        target.llQuit = null;
        target.llHotline = null;
        target.ivHead = null;
        target.llFeedback = null;

        // Removing each listener drops the listener's hold on the fragment, and the kept reference
        // is cleared right after.
        tvNameView.setOnClickListener(null);
        tvNameView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        llEnterpriseInfoView.setOnClickListener(null);
        llEnterpriseInfoView = null;
        llAboutInfoView.setOnClickListener(null);
        llAboutInfoView = null;
        llQuitView.setOnClickListener(null);
        llQuitView = null;
        llHotlineView.setOnClickListener(null);
        llHotlineView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
        // The protocol row is detached like the others even though the fragment never held it.
        llProtocolView.setOnClickListener(null);
        llProtocolView = null;
    }
}
