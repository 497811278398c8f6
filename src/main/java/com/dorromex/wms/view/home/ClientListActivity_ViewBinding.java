/*
 * Connects ClientListActivity's fields and click handling to its layout, and later undoes that.
 * The constructors find each required view by id and cast it into the activity's field. The back,
 * search and add views get a debouncing listener that forwards to onViewClicked, and those views
 * are kept so unbind can detach the listeners. unbind may run once only: it clears the target
 * first, and a second call throws.
 */
package com.dorromex.wms.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dorromex.wms.R;

public class ClientListActivity_ViewBinding implements Unbinder {
  private ClientListActivity target;

  private View rlBackClick;
  private View tvSearchClick;
  private View tvAddClick;

  @UiThread
  public ClientListActivity_ViewBinding(ClientListActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientListActivity_ViewBinding(final ClientListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, rather than leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.rlBack, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rlBack, "field 'rlBack'", RelativeLayout.class);
    rlBackClick = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so one tap cannot open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.etSearchContent, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tvAdd, "field 'tvAdd'", TextView.class);
    tvAddClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.easyRecycleView = Utils.findRequiredViewAsType(source, R.id.easyRecycleView, "field 'easyRecycleView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientListActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail here instead of touching fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBack = null;
    target.etSearchContent = null;
    target.tvSearch = null;
    target.tvAdd = null;
    target.easyRecycleView = null;

    // Removing the listeners drops their references to the activity.
    rlBackClick.setOnClickListener(null);
    rlBackClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    tvAddClick.setOnClickListener(null);
    tvAddClick = null;
  }
}
