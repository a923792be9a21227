/*
 * Tests for the two plain screens: the splash must wait before handing over to Home_Activity, and
 * the about screen must show the app's name.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.voonoon.mna3a.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {

    @Test
    public void splashFinishesAndOpensHomeOnceItsWaitIsOver() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // Right after setup nothing has been started yet, so the hand-over is deferred.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Sleeps 2500 ms of real time and then idles the main looper. By the time the queued
        // hand-over runs, the splash's wait has passed.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(Home_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutShowsItsScreen() {
        About_Activity about = Robolectric.buildActivity(About_Activity.class).setup().get();
        // The first child of the content root is expected to be a TextView holding the app_name
        // string.
        TextView screen = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.app_name), screen.getText().toString());
    }
}
