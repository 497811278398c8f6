/*
 * Small stand-in for the EasyRecyclerView library's RecyclerArrayAdapter, written for this
 * project; it is not the library itself. It keeps a list of items, binds each through
 * BaseViewHolder.setData, reports item taps and shows a "more" / "no more" footer row.
 */
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adapter over a list of items. Items have view type 0; the footer row has its layout id as view
 * type.
 * <p>
 * Footer: with {@link #setMore} set, adding items shows the "more" footer, and binding it (the
 * list reached its end) calls onLoadMore once until the next addAll. An addAll that adds nothing
 * switches the footer to the {@link #setNoMore} layout and stops loading more. Without setMore, any
 * addAll shows the "no more" footer when its layout is set. {@link #clear} hides the footer again.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int FOOTER_HIDE = 0;
    private static final int FOOTER_MORE = 1;
    private static final int FOOTER_NO_MORE = 2;

    private final List<T> mObjects = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int mMoreLayout;
    private int mNoMoreLayout;
    private int mFooterState = FOOTER_HIDE;
    private boolean mLoadingMore;

    /** The context is not needed: each holder inflates from its parent. */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            mObjects.addAll(collection);
        }
        boolean empty = collection == null || collection.isEmpty();
        if (mLoadMoreListener != null) {
            if (empty) {
                mFooterState = FOOTER_NO_MORE;
            } else if (mFooterState == FOOTER_HIDE) {
                mFooterState = FOOTER_MORE;
            }
        } else if (mNoMoreLayout != 0) {
            mFooterState = FOOTER_NO_MORE;
        }
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /**
     * Removes all items and hides the footer, so loading more can start again.
     */
    public void clear() {
        mObjects.clear();
        mFooterState = FOOTER_HIDE;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public void setMore(int layoutRes, OnLoadMoreListener listener) {
        mMoreLayout = layoutRes;
        mLoadMoreListener = listener;
    }

    public void setNoMore(int layoutRes) {
        mNoMoreLayout = layoutRes;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    private int footerLayout() {
        if (mFooterState == FOOTER_MORE) {
            return mMoreLayout;
        }
        if (mFooterState == FOOTER_NO_MORE) {
            return mNoMoreLayout;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mObjects.size() + (footerLayout() != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mObjects.size() ? 0 : footerLayout();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 0 && (viewType == mMoreLayout || viewType == mNoMoreLayout)) {
            return new FooterHolder(parent, viewType);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        if (position >= mObjects.size()) {
            // The footer is on screen: the list reached its end.
            if (mFooterState == FOOTER_MORE && !mLoadingMore && mLoadMoreListener != null) {
                mLoadingMore = true;
                mLoadMoreListener.onLoadMore();
            }
            return;
        }
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (mItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(adapterPosition);
                    }
                }
            });
        }
        holder.setData(mObjects.get(position));
    }

    /**
     * Row showing the "more" or "no more" layout.
     */
    private static class FooterHolder extends BaseViewHolder<Object> {
        FooterHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }
    }
}
