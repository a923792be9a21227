// Stand-in for the ad SDK's banner view: no ad server is reachable, so it loads nothing and only
// holds its place in the layout (the layout gives it its size and colour).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
