/*
 * Binds AddClientActivity's form views to its fields through ButterKnife. It wires the back,
 * client type and submit views to the activity's onViewClicked, which switches on the clicked
 * view's id. The three clickable views are also kept here so unbind can detach their listeners.
 * unbind clears the activity's fields and may run only once.
 */
package com.dorromex.wms.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.wms.R;

public class AddClientActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already cleared.
   */
  private AddClientActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131231142;

  private View view2131231018;

  private View view2131231296;

  @UiThread
  public AddClientActivity_ViewBinding(AddClientActivity target) {
    // Searches from the window's decor view, so the content view must be set first, as onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddClientActivity_ViewBinding(final AddClientActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the quoted field and method description.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    view2131231142 = view;
    // Each click is debounced and then forwarded with the clicked view, so onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.etClientName, "field 'etClientName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llClientTypeClick, "field 'llClientTypeClick' and method 'onViewClicked'");
    target.llClientTypeClick = Utils.castView(view, R.id.llClientTypeClick, "field 'llClientTypeClick'", LinearLayout.class);
    view2131231018 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etDetailAddress = Utils.findRequiredViewAsType(source, R.id.etDetailAddress, "field 'etDetailAddress'", EditText.class);
    target.etConnectName = Utils.findRequiredViewAsType(source, R.id.etConnectName, "field 'etConnectName'", EditText.class);
    target.etConnectPhone = Utils.findRequiredViewAsType(source, R.id.etConnectPhone, "field 'etConnectPhone'", EditText.class);
    target.etConnectId = Utils.findRequiredViewAsType(source, R.id.etConnectId, "field 'etConnectId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131231296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClientType = Utils.findRequiredViewAsType(source, R.id.tvClientType, "field 'tvClientType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checking for null before clearing target makes a second call throw instead of clearing
    // again.
    AddClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.tvTitle = null;
    target.etClientName = null;
    target.llClientTypeClick = null;
    target.etCode = null;
    target.etDetailAddress = null;
    target.etConnectName = null;
    target.etConnectPhone = null;
    target.etConnectId = null;
    target.tvSubmit = null;
    target.tvClientType = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131231142.setOnClickListener(null);
    view2131231142 = null;
    view2131231018.setOnClickListener(null);
    view2131231018 = null;
    view2131231296.setOnClickListener(null);
    view2131231296 = null;
  }
}
