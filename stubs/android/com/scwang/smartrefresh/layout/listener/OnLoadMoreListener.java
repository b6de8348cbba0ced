// A small replacement for SmartRefreshLayout 1.x's OnLoadMoreListener: told when a pull up starts
// loading more.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout layout);
}
