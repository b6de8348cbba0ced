// A small replacement for SmartRefreshLayout 1.x's OnRefreshListener: told when a pull down
// starts a refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout layout);
}
