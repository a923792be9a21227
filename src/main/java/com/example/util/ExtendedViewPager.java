package com.example.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of activity_viewpager, declared there by its full class name.
 */
public class ExtendedViewPager extends ViewPager {

    /**
     * Layout inflation calls this two-argument constructor, so it must stay.
     */
    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
