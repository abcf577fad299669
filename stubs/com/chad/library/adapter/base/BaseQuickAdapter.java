/*
 * Stand-in for BaseRecyclerViewAdapterHelper 1.x (com.chad.library), which no registry serves: a
 * RecyclerView adapter that inflates one row layout per item and hands it to convert(), with item
 * and child clicks, a header and a footer, an empty view and "load more".
 * Rows in order: header, items (or the empty view), footer, then a "loading" row while load more is
 * open. Binding the loading row (the list reached its end) asks the listener for the next page once;
 * openLoadMore or notifyDataChangedAfterLoadMore answers it and arms the next request.
 * Positions given to the listeners are indexes into getData().
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    /** Load animation kind; animations are not played by this stand-in. */
    public static final int SCALEIN = 2;

    private static final int HEADER_VIEW = -1001;
    private static final int FOOTER_VIEW = -1002;
    private static final int EMPTY_VIEW = -1003;
    private static final int LOADING_VIEW = -1004;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private LinearLayout mFooterLayout;
    private View mEmptyView;
    private boolean mHeadAndEmpty;
    private boolean mFootAndEmpty;
    private View mLoadingView;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private boolean mNextLoadEnable;
    private boolean mLoadingMore;

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;
    private OnRecyclerViewItemChildClickListener mOnRecyclerViewItemChildClickListener;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    /** Replaces the items. Load more stays closed until the caller opens it for this list. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mNextLoadEnable = false;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            mHeaderLayout = newContainer(header.getContext());
        }
        mHeaderLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = newContainer(footer.getContext());
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        if (mFooterLayout == null) {
            return;
        }
        mFooterLayout.removeView(footer);
        if (mFooterLayout.getChildCount() == 0) {
            mFooterLayout = null;
        }
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        mFooterLayout = null;
        notifyDataSetChanged();
    }

    /** Shown in place of the items while there are none, unless a header or footer is shown. */
    public void setEmptyView(View emptyView) {
        setEmptyView(false, false, emptyView);
    }

    /** The flags let the empty view show together with the header and with the footer. */
    public void setEmptyView(boolean isHeadAndEmpty, boolean isFootAndEmpty, View emptyView) {
        mHeadAndEmpty = isHeadAndEmpty;
        mFootAndEmpty = isFootAndEmpty;
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Animations are not played: the rows simply appear. */
    public void openLoadAnimation() {
    }

    public void openLoadAnimation(int animationType) {
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
    }

    /**
     * Opens (or closes) load more for the pages after the current one and arms the next request,
     * so each page that arrives with more behind it may ask for the next one. The next page is
     * asked for when the end of the list shows, whatever the page size.
     */
    public void openLoadMore(int pageSize, boolean enable) {
        mNextLoadEnable = enable;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /** A requested page has arrived: false closes load more (the last page), true arms the next request. */
    public void notifyDataChangedAfterLoadMore(boolean isNextLoad) {
        mNextLoadEnable = isNextLoad;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        mOnRecyclerViewItemClickListener = listener;
    }

    public void setOnRecyclerViewItemChildClickListener(OnRecyclerViewItemChildClickListener listener) {
        mOnRecyclerViewItemChildClickListener = listener;
    }

    private LinearLayout newContainer(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int getHeaderViewsCount() {
        return mHeaderLayout == null ? 0 : 1;
    }

    private int getFooterViewsCount() {
        return mFooterLayout == null ? 0 : 1;
    }

    private boolean isShowEmpty() {
        return mEmptyView != null && mData.isEmpty()
                && (getHeaderViewsCount() == 0 || mHeadAndEmpty)
                && (getFooterViewsCount() == 0 || mFootAndEmpty);
    }

    private boolean isLoadMore() {
        return mNextLoadEnable && mRequestLoadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + (isShowEmpty() ? 1 : mData.size()) + getFooterViewsCount()
                + (isLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderViewsCount()) {
            return HEADER_VIEW;
        }
        position -= getHeaderViewsCount();
        if (isShowEmpty()) {
            if (position == 0) {
                return EMPTY_VIEW;
            }
            position -= 1;
        } else if (position < mData.size()) {
            return getDefItemViewType(position);
        } else {
            position -= mData.size();
        }
        return position < getFooterViewsCount() ? FOOTER_VIEW : LOADING_VIEW;
    }

    /** View type of the item at this index of the data. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case HEADER_VIEW:
                return new BaseViewHolder(mHeaderLayout);
            case FOOTER_VIEW:
                return new BaseViewHolder(mFooterLayout);
            case EMPTY_VIEW:
                return new BaseViewHolder(mEmptyView);
            case LOADING_VIEW:
                return new BaseViewHolder(getLoadingView());
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new BaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    /** The row shown at the end of the list while the next page is asked for. */
    private View getLoadingView() {
        if (mLoadingView == null) {
            TextView text = new TextView(mContext);
            text.setText("正在加载...");
            text.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            text.setPadding(pad, pad, pad, pad);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            mLoadingView = text;
        }
        return mLoadingView;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case HEADER_VIEW:
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                return;
            case LOADING_VIEW:
                requestLoadMore();
                return;
            default:
                if (mOnRecyclerViewItemClickListener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnRecyclerViewItemClickListener != null) {
                                mOnRecyclerViewItemClickListener.onItemClick(v,
                                        holder.getLayoutPosition() - getHeaderViewsCount());
                            }
                        }
                    });
                }
                convert(holder, mData.get(position - getHeaderViewsCount()));
        }
    }

    /** Asks once per armed request; the call is posted, outside the RecyclerView's layout pass. */
    private void requestLoadMore() {
        if (mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isLoadMore()) {
                    mRequestLoadMoreListener.onLoadMoreRequested();
                } else {
                    mLoadingMore = false;
                }
            }
        });
    }

    /** In a grid the header, footer, empty and loading rows take the whole width. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            final GridLayoutManager.SpanSizeLookup previous = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    boolean whole = type == HEADER_VIEW || type == FOOTER_VIEW || type == EMPTY_VIEW
                            || type == LOADING_VIEW;
                    return whole ? grid.getSpanCount() : previous.getSpanSize(position);
                }
            });
        }
    }

    /**
     * Set on a child view of a row with BaseViewHolder.setOnClickListener: a click reports the row
     * to the OnRecyclerViewItemChildClickListener.
     */
    public class OnItemChildClickListener implements View.OnClickListener {
        BaseViewHolder holder;

        @Override
        public void onClick(View v) {
            if (mOnRecyclerViewItemChildClickListener != null && holder != null) {
                mOnRecyclerViewItemChildClickListener.onItemChildClick(BaseQuickAdapter.this, v,
                        holder.getLayoutPosition() - getHeaderViewsCount());
            }
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnRecyclerViewItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
