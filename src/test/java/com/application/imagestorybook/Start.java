package com.application.imagestorybook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start: runs the app under Robolectric and does only the host's part. It starts the
 * package's launcher activity, lets the splash hand over, starts the activity that the splash asked
 * for, prints the name of each activity reached and writes a PNG of each screen to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Exits with 0 only when run passes, so a script can check the status; failure traces go to
     * stderr.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Uses the same wait as Splash_ActivityTest, so the splash's hand-over is due when the
        // looper idles.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // Follows only one hand-over: the activity the splash started.
        show(shadowOf(app).getNextStartedActivity());
    }

    private static void show(Intent intent) throws Exception {
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Lets posted work finish before the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(type.getSimpleName());
        View screen = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so the decor view must already be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // mkdirs does nothing if the folder exists, and the path is relative to the working
        // directory.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + type.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
