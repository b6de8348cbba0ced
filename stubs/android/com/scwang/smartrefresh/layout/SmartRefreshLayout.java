// A small replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), a plain view:
// the served 2.x library is built on the old support library, not androidx. Its first child is the
// content. Pulling down by TRIGGER_DP while the content is at its top refreshes, pulling up while
// it is at its bottom (and load more is enabled) loads more: the header or footer from the default
// creators shows and the app's listener is called, until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private static final int TRIGGER_DP = 60;
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final int touchSlop;
    private final float triggerDistance;
    private View content;
    private View header;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TRIGGER_DP * getResources().getDisplayMetrics().density;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * The header is hidden at once, where the library animates it away and also has overloads that
     * take a delay or a success flag; finishLoadMore below likewise hides the footer without
     * animation.
     */
    public void finishRefresh() {
        refreshing = false;
        show(header, false);
    }

    public void finishLoadMore() {
        loading = false;
        show(footer, false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (headerCreator != null) {
            header = headerCreator.createRefreshHeader(getContext(), this);
            addEdgeView(header, Gravity.TOP);
        }
        if (footerCreator != null) {
            footer = footerCreator.createRefreshFooter(getContext(), this);
            addEdgeView(footer, Gravity.BOTTOM);
        }
    }

    private void addEdgeView(View view, int gravity) {
        ViewGroup.LayoutParams size = view.getLayoutParams();
        LayoutParams params = size == null
                ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(size.width, size.height);
        params.gravity = gravity | Gravity.CENTER_HORIZONTAL;
        view.setVisibility(GONE);
        addView(view, params);
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return pullDirection(event.getY() - downY) != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Only the release is judged here, by its distance from the down point, so nothing
            // moves during the drag; the library instead moves the header and content with the
            // finger and animates them back when the pull falls short.
            float dy = event.getY() - downY;
            int direction = pullDirection(dy);
            if (direction > 0 && dy >= triggerDistance) {
                refreshing = true;
                show(header, true);
                if (refreshListener != null) {
                    refreshListener.onRefresh(this);
                }
            } else if (direction < 0 && -dy >= triggerDistance) {
                loading = true;
                show(footer, true);
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMore(this);
                }
            }
        }
        return true;
    }

    /** 1: a pull down that may refresh; -1: a pull up that may load more; 0: neither. */
    private int pullDirection(float dy) {
        if (refreshing || loading) {
            return 0;
        }
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }
}
