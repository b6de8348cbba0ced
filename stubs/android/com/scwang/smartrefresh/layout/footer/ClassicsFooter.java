// A small replacement for SmartRefreshLayout 1.x's ClassicsFooter: a plain spinning progress circle
// shown while the layout loads more, of the size setDrawableSize gives.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class ClassicsFooter extends ProgressBar {
    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Size in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density + 0.5f);
        // Sizes the whole view; the library sizes only its icon.
        setLayoutParams(new ViewGroup.LayoutParams(px, px));
        return this;
    }
}
