/*
 * Binds the login screen's two input fields and its button into a LoginActivity and routes button
 * clicks to onViewClicked. The one-argument constructor searches from the window's decor view.
 * unbind clears the fields and detaches the click listener, and throws if called a second time.
 */
package com.dorromex.wms.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorromex.wms.R;

import mehdi.sakout.fancybuttons.FancyButton;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Kept apart from target.fbLogin so unbind can still remove the listener after the target
     * fields are nulled.
     */
    private View fbLoginView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fbLogin, "field 'fbLogin' and method 'onViewClicked'");
        target.fbLogin = Utils.castView(view, R.id.fbLogin, "field 'fbLogin'", FancyButton.class);
        fbLoginView = view;
        // The debouncing listener drops clicks that arrive too close together, so quick repeated
        // taps do not call onViewClicked, and start a login request, several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAccount = null;
        target.etPwd = null;
        target.fbLogin = null;

        // Removing the listener drops the button's reference back to the activity held by the
        // anonymous listener.
        fbLoginView.setOnClickListener(null);
        fbLoginView = null;
    }
}
