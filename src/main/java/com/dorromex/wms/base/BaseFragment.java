package com.dorromex.wms.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tab pages: inflates setLayout(), runs initFragmentData() once the subclass has
 * bound its views, and lazyLoad() whenever the page becomes visible with its view in place.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * True between onViewCreated and onDestroyView.
     */
    private boolean viewReady;

    protected abstract int setLayout();

    protected abstract void initFragmentData();

    protected abstract void lazyLoad();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayout(), container, false);
    }

    /**
     * Runs after the subclass's onCreateView has returned, so its bound views are there.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFragmentData();
        viewReady = true;
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewReady) {
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    protected void openActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
