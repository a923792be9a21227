/*
 * Shows the image assets in the folder named by the "Folder" extra as a grid, with one List_Item
 * per file name. Tapping an item opens ViewPager_Activity at that index with the same folder. A
 * banner ad loads on creation and an interstitial is preloaded; the interstitial is shown after
 * back finishes the screen, if it has loaded.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import com.voonoon.mna3a.R;

import java.io.IOException;
import java.util.ArrayList;

public class List_Activity extends Activity {

    GridView gridView;
    ArrayList<List_Item> arritem;
    ListView_Adapter objAdapter;
    private String[] arrImagesStrings;
    String Foldername;

    private com.google.android.gms.ads.InterstitialAd mInterstitial;
    private com.google.android.gms.ads.AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        mInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        mInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        mInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
        });


        gridView = (GridView) findViewById(R.id.home_gridview);
        arritem = new ArrayList<List_Item>();
        Intent i = getIntent();
        Foldername = i.getStringExtra("Folder");
        // The grid position sent to the pager indexes this array, and ViewPager_Activity lists the
        // same folder again, so both depend on the listing coming back in the same order.
        arrImagesStrings = listAssetFiles(Foldername);

        for (int j = 0; j < arrImagesStrings.length; j++) {
            List_Item obj = new List_Item();
            obj.setimg(arrImagesStrings[j]);
            arritem.add(obj);
        }


        // The adapter receives the folder name alongside the items, which hold only bare file
        // names.
        objAdapter = new ListView_Adapter(List_Activity.this, R.layout.list_item, arritem, Foldername);

        gridView.setAdapter(objAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                Intent intentdraw = new Intent(getApplicationContext(), ViewPager_Activity.class);
                intentdraw.putExtra("position", position);
                intentdraw.putExtra("Folder", Foldername);
                Log.e("id", Foldername+"");
                startActivity(intentdraw);

            }
        });
    }

    /**
     * Returns the asset names under path, or null when the folder is empty or listing throws
     * IOException; the count is printed to standard output.
     */
    private String[] listAssetFiles(String path) {
        String[] list;
        try {
            list = getAssets().list(path);
            if (list.length > 0) {
                System.out.println(list.length);
                return list;
            }
        } catch (IOException e) {
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown after super.onBackPressed finishes the activity, and only if
        // its load has completed.
        super.onBackPressed();
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
    }
}
