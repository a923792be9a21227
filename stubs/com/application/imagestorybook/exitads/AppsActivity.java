// Stand-in for the exit-apps screen, which shows other apps' ads: it opens and shows a placeholder.
package com.application.imagestorybook.exitads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AppsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView placeholder = new TextView(this);
        placeholder.setText("تطبيقات أخرى");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        setContentView(placeholder);
    }
}
