// A small replacement for zhpan's BannerViewPager: the adapter's pages over a ViewPager2, swiped by
// hand. It draws no indicator, so the indicator's gap is taken and not used.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.viewpager2.widget.ViewPager2;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout {
    private final ViewPager2 viewPager;
    private BaseBannerAdapter<T> adapter;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
    }

    public void setIndicatorSliderGap(int gap) {
    }

    /** Shows one page per item of the list. */
    public void create(List<T> list) {
        adapter.setData(list);
        viewPager.setAdapter(adapter);
    }
}
