// A small replacement for SmartRefreshLayout 1.x's DefaultRefreshHeaderCreator: makes the header
// view every SmartRefreshLayout shows while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.view.View;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface DefaultRefreshHeaderCreator {
    View createRefreshHeader(Context context, SmartRefreshLayout layout);
}
