/*
 * Tests for ViewPager_Activity, opened at position 1 of folder "CAT4". They check the page count
 * against the folder's assets and the wrapping of the previous and next buttons. They also check
 * that download writes a PNG under external storage in a folder named after app_name, registers it
 * with the media scanner and shows a toast. Share must save the page first and offer that file.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.voonoon.mna3a.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewPager_ActivityTest {

    /**
     * JUnit builds a new instance for each test, so every test starts on page 1 with an empty
     * storage folder.
     */
    private final ViewPager_Activity activity = Robolectric.buildActivity(ViewPager_Activity.class,
            new Intent(RuntimeEnvironment.getApplication(), ViewPager_Activity.class)
                    .putExtra("position", 1).putExtra("Folder", "CAT4")).setup().get();
    private final ViewPager pager = activity.findViewById(R.id.view_pager);

    /**
     * Clicks a button and then checks the current page. For download and share, the expected page
     * is the one they started on.
     */
    private void tap(int id, int expectedPage) {
        activity.findViewById(id).performClick();
        assertEquals(expectedPage, pager.getCurrentItem());
    }

    @Test
    public void opensAtTheTappedPictureWithOnePagePerPicture() throws Exception {
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getAssets().list("CAT4").length, pager.getAdapter().getCount());
    }

    @Test
    public void previousAndNextMoveOnePageAndWrapAtBothEnds() {
        // Starting from page 1, next gives 2 and then 0, and prev from 0 gives 2. Wrapping after
        // page 2 means CAT4 has three pictures.
        tap(R.id.next_image, 2);
        tap(R.id.next_image, 0);
        tap(R.id.prev_image, 2);
        tap(R.id.prev_image, 1);
    }

    @Test
    public void downloadSavesTheVisiblePageAsPngAndShowsTheToast() {
        tap(R.id.setwall_down, 1);
        File[] saved = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).listFiles();
        assertEquals(1, saved.length);
        // The name must be "Story_Images_" followed by digits and ".png".
        assertTrue(saved[0].getName().matches("Story_Images_\\d+\\.png"));
        assertNotNull(BitmapFactory.decodeFile(saved[0].getPath()));
        // The media scanner shadow records each path the activity asks it to scan.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        assertEquals("تم تحميل الصورة بنجاح علي هاتفك", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadAndShareReportAFolderThatCannotBeWritten() throws Exception {
        // A plain file with the folder's name blocks creating the folder, so the save fails. The
        // following share then starts nothing.
        assertTrue(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)).createNewFile());
        tap(R.id.setwall_down, 1);
        assertEquals("تعذر حفظ الصورة", ShadowToast.getTextOfLatestToast());
        tap(R.id.share_image, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSavesThePageAndOffersThatFile() {
        tap(R.id.share_image, 1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The offered stream must point to a file that decodes as an image, so the picture is
        // written before the chooser is started.
        assertNotNull(BitmapFactory.decodeFile(stream.getPath()));
    }
}
