/*
 * Shows the splash layout, then a background thread waits about two seconds and replaces this
 * screen with Home_Activity.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.voonoon.mna3a.R;

public class Splash_Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                // Sleeps in 100 ms steps until 2000 ms add up, twenty sleeps in all.
                int waited = 0;
                try {
                    while (waited < 2000) {
                        sleep(100);
                        waited += 100;
                    }
                } catch (InterruptedException e) {
                    // an interrupted wait still moves on to the home screen
                } finally {
                    // finish and startActivity run on the background thread, not the UI thread,
                    // and this screen is finished before Home_Activity starts.
                    finish();
                    Intent i = new Intent(getApplicationContext(), Home_Activity.class);
                    startActivity(i);
                }
            }

        };
        splashThread.start();
    }
}
