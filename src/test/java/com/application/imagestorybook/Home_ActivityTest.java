/*
 * Robolectric tests that drive Home_Activity through its views: the category list, the share and
 * rate buttons, and back. Each check reads the intents the activity started from its shadow,
 * taking them in order. An empty queue, seen as null, shows that nothing was started.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.application.imagestorybook.exitads.AppsActivity;
import com.voonoon.mna3a.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Home_ActivityTest {

    /**
     * JUnit creates a new test instance for each test, so each test gets its own set-up activity
     * and an empty queue of started intents.
     */
    private final Home_Activity home = Robolectric.buildActivity(Home_Activity.class).setup().get();

    @Test
    public void listsTheSixCategoriesAndOpensTheTappedOnesFolder() {
        ListView list = home.findViewById(R.id.listView_main);
        ListAdapter adapter = list.getAdapter();
        // One row per entry of Model.Items. Row i must show the title of Model.Items.get(i), so
        // the list keeps the model's order.
        assertEquals(6, adapter.getCount());
        for (int i = 0; i < 6; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(Model.Items.get(i).Title, ((TextView) row.findViewById(R.id.textView_cat)).getText().toString());
            // A non-null drawable shows that openAsset found and decoded the category's picture in
            // the assets.
            assertNotNull(((ImageView) row.findViewById(R.id.imageView_cat)).getDrawable());
        }

        // Tapping position 2, the third row, must open List_Activity with the folder extra "CAT3".
        list.performItemClick(null, 2, 2);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(List_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals("CAT3", opened.getStringExtra("Folder"));
    }

    @Test
    public void shareOpensAChooserForATextAboutTheApp() {
        home.findViewById(R.id.imageView_about).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text must carry the app's store details id.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.voonoon.mna3a"));
    }

    @Test
    public void rateOpensTheStorePageOrCloses() {
        home.findViewById(R.id.rateid).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click posts its work to the main looper, so the looper is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.voonoon.mna3a", store.getDataString());

        // The second click shows a new dialog. Its negative button must dismiss it and start
        // nothing.
        home.findViewById(R.id.rateid).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backOpensTheExitAppsScreenOnlyWithANetwork() {
        // Under the connectivity shadow's default network, back both finishes the activity and
        // opens AppsActivity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(AppsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Home_Activity offline = Robolectric.buildActivity(Home_Activity.class).setup().get();
        // Clearing the active network info makes the activity see no connection, so back only
        // finishes.
        shadowOf(offline.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        offline.onBackPressed();
        assertTrue(offline.isFinishing());
        assertNull(shadowOf(offline).getNextStartedActivity());
    }
}
