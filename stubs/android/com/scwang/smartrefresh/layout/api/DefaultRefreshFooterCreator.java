// A small replacement for SmartRefreshLayout 1.x's DefaultRefreshFooterCreator: makes the footer
// view every SmartRefreshLayout shows while it loads more.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface DefaultRefreshFooterCreator {
    View createRefreshFooter(Context context, SmartRefreshLayout layout);
}
