/*
 * Tests for List_Activity, which is opened with a "Folder" extra the way Home_Activity opens it.
 * They check that the grid has one cell per asset in that folder. A tap must pass the cell's
 * position and the folder on to ViewPager_Activity, and back must finish without starting
 * anything.
 */
package com.application.imagestorybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;

import com.voonoon.mna3a.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class List_ActivityTest {

    /**
     * Runs the full lifecycle through setup(), so the grid and its adapter exist before a test
     * reads them.
     */
    private static List_Activity open(String folder) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), List_Activity.class).putExtra("Folder", folder);
        return Robolectric.buildActivity(List_Activity.class, intent).setup().get();
    }

    @Test
    public void gridShowsTheFoldersPicturesAndOpensTheTappedOne() throws Exception {
        List_Activity list = open("CAT2");
        GridView grid = list.findViewById(R.id.home_gridview);
        // The expected count comes from listing the folder's assets, so the check follows the
        // folder's contents rather than a fixed number.
        assertEquals(list.getAssets().list("CAT2").length, grid.getAdapter().getCount());
        ImageView cell = grid.getAdapter().getView(1, null, grid).findViewById(R.id.imageView_item);
        assertNotNull(cell.getDrawable());

        // A null view is enough here: the activity's click handler is expected to use only the
        // position.
        grid.performItemClick(null, 1, 1);
        Intent pager = shadowOf(list).getNextStartedActivity();
        assertEquals(ViewPager_Activity.class.getName(), pager.getComponent().getClassName());
        assertEquals(1, pager.getIntExtra("position", -1));
        assertEquals("CAT2", pager.getStringExtra("Folder"));
    }

    @Test
    public void backLeavesWithNoInterstitial() {
        List_Activity list = open("CAT1");
        list.onBackPressed();
        assertTrue(list.isFinishing());
        // No queued intent means nothing was started on the way out.
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
