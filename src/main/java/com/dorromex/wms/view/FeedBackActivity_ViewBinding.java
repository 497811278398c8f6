/*
 * Wires FeedBackActivity to its layout. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the target. The back, camera and submit views get a
 * click listener that forwards to onViewClicked. unbind reverses all of this and may run only once
 * after a bind.
 */
package com.dorromex.wms.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.wms.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already gone.
   */
  private FeedBackActivity target;

  /**
   * Kept so unbind can remove the click listeners it set.
   */
  private View rlBackView;
  private View suggestIvView;
  private View suggestSubmitView;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener filters out rapid repeat taps, then passes the clicked view on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.suggestEt = Utils.findRequiredViewAsType(source, R.id.suggest_et, "field 'suggestEt'", EditText.class);
    target.easyrecycleview = Utils.findRequiredViewAsType(source, R.id.easyrecycleview, "field 'easyrecycleview'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.suggest_iv, "field 'suggestIv' and method 'onViewClicked'");
    target.suggestIv = Utils.castView(view, R.id.suggest_iv, "field 'suggestIv'", ImageView.class);
    suggestIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.suggest_submit, "field 'suggestSubmit' and method 'onViewClicked'");
    target.suggestSubmit = Utils.castView(view, R.id.suggest_submit, "field 'suggestSubmit'", TextView.class);
    suggestSubmitView = view;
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
    FeedBackActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.suggestEt = null;
    target.easyrecycleview = null;
    target.suggestIv = null;
    target.suggestSubmit = null;

    // Removing the listeners keeps taps from reaching the activity after its fields are nulled.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    suggestIvView.setOnClickListener(null);
    suggestIvView = null;
    suggestSubmitView.setOnClickListener(null);
    suggestSubmitView = null;
  }
}
