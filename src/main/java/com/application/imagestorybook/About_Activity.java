/*
 * Shows a static screen from the about_activity layout, with the window title removed before any
 * content is set.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.voonoon.mna3a.R;

public class About_Activity extends Activity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

    }
}
