package com.application.imagestorybook;

import android.content.Context;
import android.widget.ImageView;

/**
 * The page view of ViewPager_Activity's pager: it shows one picture.
 */
public class TouchImage_Activity extends ImageView {

    /**
     * Has no (Context, AttributeSet) constructor, so it cannot be inflated from XML.
     */
    public TouchImage_Activity(Context context) {
        super(context);
    }
}
