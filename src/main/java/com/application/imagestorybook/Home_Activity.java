/*
 * Shows the category list built from Model and opens List_Activity for the tapped category,
 * passing its folder name under the "Folder" extra. Model.LoadModel must run before the list is
 * sized, because the row count comes from Model.Items. Two header images open a plain-text share
 * chooser and a rate dialog that links to the store page for this package. Pressing back finishes
 * the screen and, when a network is reported, then opens AppsActivity.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.application.imagestorybook.exitads.AppsActivity;
import com.voonoon.mna3a.R;

import java.util.ArrayList;

public class Home_Activity extends Activity {

    ImageView imgabout;

    CatItemAdapter adapter;
    ArrayList<String> arrListFolder;
    ListView listview;
    ImageView imgrate;


    private com.google.android.gms.ads.InterstitialAd mInterstitial;
    private com.google.android.gms.ads.AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Removing the title has to happen before setContentView, because requesting a window
        // feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        imgabout = (ImageView) findViewById(R.id.imageView_about);
        imgrate = (ImageView) findViewById(R.id.rateid);
        // Rebuilds Model.Items from scratch, so creating this screen again doesn't duplicate
        // entries.
        Model.LoadModel();

        listview = (ListView) findViewById(R.id.listView_main);
        // Row labels are one-based: with six categories the adapter gets "1" through "6".
        String[] ids = new String[Model.Items.size()];
        for (int i = 0; i < ids.length; i++)
            ids[i] = Integer.toString(i + 1);

        adapter = new CatItemAdapter(this, R.layout.gridview_item, ids);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row maps to a category id by adding one, which matches Model's ids running 1
                // to 6 in list order; tapping row 0 looks up id 1.
                String FolderName = Model.GetbyId(position + 1).FolderName;
                Intent i = new Intent(Home_Activity.this, List_Activity.class);
                i.putExtra("Folder", FolderName);
                startActivity(i);
            }
        });

        // Tapping this image shares a plain-text invitation that carries the store link built from
        // getPackageName().
        imgabout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT,
                        "عبر تطبيق اندرويد (نشط جهازك المناعي) .. لتثبيته على هاتفك - من الرابط التالي   \n  http://play.google.com/store/apps/details?id=" + getPackageName());
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "تطبيق اندرويد: نشط جهازك المناعي");
                share.putExtra(Intent.EXTRA_TEXT, "تطبيق اندرويد: نشط جهازك المناعي  \n\n   لتحميل وتثبيت تطبيق  اندرويد: نشط جهازك المناعي - من الرابط التالي   \n  http://play.google.com/store/apps/details?id=" + getPackageName() + "\nانشر لأصدقائك لتكون لك صدقة جارية .. فالدال على الخير كفاعله");
                startActivity(Intent.createChooser(share, getResources().getString(
                        R.string.share)));

            }
        });
        imgrate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Builds a two-button dialog: the positive button opens this package's store page
                // through ACTION_VIEW, and the negative one only dismisses.
                AlertDialog.Builder builder = new AlertDialog.Builder(Home_Activity.this);
                builder.setMessage(getResources().getString(R.string.ratethisapp_msg));
                builder.setTitle(getResources().getString(R.string.ratethisapp_title));
                builder.setPositiveButton(getResources().getString(R.string.rate_it), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent fire = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                        startActivity(fire);
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // The dialog goes into the dialog field declared below, and each tap replaces the
                // previous reference.
                dialog = builder.create();
                dialog.show();
            }
        });
    }


    private AlertDialog dialog;

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity first; AppsActivity is then started only when
        // a network is reported.
        super.onBackPressed();
        if (isNetworkConnected()) {
            Intent appsActivity = new Intent(this, AppsActivity.class);
            startActivity(appsActivity);
        }
    }

    /**
     * Any non-null active network info counts as connected; the info's own connected state isn't
     * checked.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

}
