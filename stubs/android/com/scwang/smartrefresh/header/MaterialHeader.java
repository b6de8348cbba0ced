// A small replacement for SmartRefreshLayout 1.x's MaterialHeader: a plain spinning progress circle
// shown while the layout refreshes.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.widget.ProgressBar;

public class MaterialHeader extends ProgressBar {
    public MaterialHeader(Context context) {
        super(context);
    }
}
