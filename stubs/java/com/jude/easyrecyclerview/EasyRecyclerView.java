/*
 * Small stand-in for the EasyRecyclerView library (com.jude.easyrecyclerview), written for this
 * project; it is not the library itself. It holds a RecyclerView inside a SwipeRefreshLayout and
 * offers only the members the app calls.
 */
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A FrameLayout holding a SwipeRefreshLayout that holds a RecyclerView. Pull to refresh is off
 * until a refresh listener is set; any change of the adapter's data stops the refreshing spinner.
 */
public class EasyRecyclerView extends FrameLayout {

    private SwipeRefreshLayout mSwipeToRefresh;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mSwipeToRefresh.setRefreshing(false);
        }
    };

    public EasyRecyclerView(Context context) {
        super(context);
        initView();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        mRecyclerView = new RecyclerView(getContext());
        mSwipeToRefresh = new SwipeRefreshLayout(getContext()) {
            /**
             * SwipeRefreshLayout gives its child exactly its own height, which is 0 when it is
             * measured without a height limit (inside a ScrollView). Then the list is measured
             * first, so that a wrap_content list takes the height of its rows.
             */
            @Override
            public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                    mRecyclerView.measure(widthMeasureSpec, heightMeasureSpec);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(mRecyclerView.getMeasuredHeight(),
                            MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        mSwipeToRefresh.setEnabled(false);
        mSwipeToRefresh.addView(mRecyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(mSwipeToRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    /**
     * Sets the adapter and watches its data, so that new data ends a refresh.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mObserver);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Same as {@link #setAdapter}: this stand-in shows no separate progress view.
     */
    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
    }

    /**
     * Turns pull to refresh on and hands the listener to the SwipeRefreshLayout.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeToRefresh.setEnabled(true);
        mSwipeToRefresh.setOnRefreshListener(listener);
    }

    public void setRefreshingColorResources(int... colorRes) {
        mSwipeToRefresh.setColorSchemeResources(colorRes);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mSwipeToRefresh;
    }
}
