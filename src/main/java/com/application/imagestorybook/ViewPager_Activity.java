/*
 * Shows the images of one asset folder in a swipeable pager, starting at the index passed as
 * "position", and lets the user save or share the page on screen. The file names sit in a static
 * array that the adapter and the wrap-around prev/next buttons read, so a later instance
 * overwrites them for any live one. Saving draws the pager into a bitmap scaled to the display,
 * writes a PNG under a folder named after the app and has the media scanner index it. Sharing
 * saves first and then sends that file.
 */
package com.application.imagestorybook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.util.ExtendedViewPager;
import com.squareup.picasso.Picasso;
import com.voonoon.mna3a.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ViewPager_Activity extends Activity {

    ImageView imagprev, imagenext, imgshare, imgdown;
    ExtendedViewPager mViewPager;
    private static String[] arrImagesStrings;
    /**
     * Index of the last file, set once in onCreate after the adapter is attached; prev and next
     * wrap around it.
     */
    private static int lastImageIndex;
    private int currentPosition;
    TextView tv;
    StringBuilder folderPath;
    int pos;
    String Foldername;


    private com.google.android.gms.ads.InterstitialAd mInterstitial;
    private com.google.android.gms.ads.AdView mAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viewpager);

        // Built once from the external storage root, a separator and the app_name string, for
        // example /sdcard/<app name> when the root is /sdcard.
        folderPath = new StringBuilder();
        folderPath.append(Environment.getExternalStorageDirectory().toString()).append(File.separator).append(getString(R.string.app_name));

        mAdView = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        mInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        mInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        mInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
        });
        mViewPager = (ExtendedViewPager) findViewById(R.id.view_pager);
        imagprev = (ImageView) findViewById(R.id.prev_image);
        imgshare = (ImageView) findViewById(R.id.share_image);
        imagenext = (ImageView) findViewById(R.id.next_image);
        imgdown = (ImageView) findViewById(R.id.setwall_down);

        Intent i = getIntent();
        pos = i.getIntExtra("position", 0);
        Foldername = i.getStringExtra("Folder");
        // Returns null for an empty folder, so getCount and the lastImageIndex line below would
        // throw.
        arrImagesStrings = listAssetFiles(Foldername);

        // The adapter is attached before setCurrentItem so that the requested position falls
        // within getCount.
        mViewPager.setAdapter(new TouchImageAdapter());
        mViewPager.setCurrentItem(pos);
        lastImageIndex = arrImagesStrings.length - 1;

        Picasso.with(getApplicationContext()).load(android.net.Uri.parse("file:///android_asset/" + Foldername + "/" + mViewPager));
        mViewPager.setOnPageChangeListener(new android.support.v4.view.ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
            }

        });

        imagprev.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {

                currentPosition = mViewPager.getCurrentItem();
                // Stepping back from index 0 gives -1, which wraps to lastImageIndex; with five
                // images, 0 goes to 4.
                int positionToMoveTo = currentPosition - 1;
                if (positionToMoveTo < 0) {
                    positionToMoveTo = lastImageIndex;
                }
                mViewPager.setCurrentItem(positionToMoveTo);
            }

        });

        imagenext.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                currentPosition = mViewPager.getCurrentItem();
                int positionToMoveTo = currentPosition + 1;

                // At the last index the step wraps to 0; with five images, 4 goes to 0 and 2 goes
                // to 3.
                if (currentPosition == lastImageIndex) {
                    positionToMoveTo = 0;
                }
                mViewPager.setCurrentItem(positionToMoveTo);
            }
        });

        imgshare.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View arg0) {

                // Shares the freshly saved PNG as a file URI along with a text message; a null
                // save shows a toast and nothing is shared.
                String result = SaveBackground();
                if (result == null) {
                    Toast.makeText(ViewPager_Activity.this, "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();
                    return;
                }

                File imageFileToShare = new File(result);

                Intent shareactivity = new Intent(Intent.ACTION_SEND);
                shareactivity.setType("image/png");
                shareactivity.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFileToShare));
                shareactivity.putExtra(
                        Intent.EXTRA_TEXT,
                        "لتحميل وتثبيت تطبيق  اندرويد: نشط جهازك المناعي- من الرابط التالي   \n  http://play.google.com/store/apps/details?id="
                                + getPackageName()
                                + "\nانشر لأصدقائك لتكون لك صدقة جارية .. فالدال على الخير كفاعله");
                startActivity(Intent.createChooser(shareactivity,
                        "Share Image"));
            }
        });

        imgdown.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Does the same capture as sharing and only reports success or failure, with the
                // toast text chosen by whether the result is null.
                String result = SaveBackground();
                Toast.makeText(ViewPager_Activity.this, result != null ? "تم تحميل الصورة بنجاح علي هاتفك" : "تعذر حفظ الصورة", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Uses the same listing rule as List_Activity, so an IOException also yields null.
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

    /**
     * Builds pages on demand from the asset files, one view per file, and uses the returned view
     * itself as the page key.
     */
    public class TouchImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {

            return arrImagesStrings.length;

        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            Context context = ViewPager_Activity.this;
            // Each new page view is also stored in the static img field, so img holds the most
            // recently created page, which the pager may create ahead of the visible one.
            img = new TouchImage_Activity(container.getContext());

            InputStream ims = null;
            try {
                // Assets are addressed as folder/name, for example CAT1/ followed by the file name
                // at this position.
                ims = context.getAssets().open(Foldername + "/" + arrImagesStrings[position]);
            } catch (IOException e) {
                e.printStackTrace();
            }

            Drawable d = Drawable.createFromStream(ims, null);
            try {
                // The stream is closed once it's decoded; a failure to close is only printed.
                if (ims != null) ims.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            img.setImageDrawable(d);

            container.addView(img, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return img;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned, which isViewFromObject matches by
            // identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    static TouchImage_Activity img;
    static Dialog d;

    /**
     * Captures the pager as currently drawn, scales it to the full display size, and writes it as
     * a PNG under a folder named after the app. Returns the file's path, or null if the file
     * can't be opened.
     */
    public String SaveBackground() {
        // The drawing cache is enabled and built so that getDrawingCache returns the pager as it
        // is currently drawn.
        mViewPager.invalidate();
        mViewPager.setDrawingCacheEnabled(true);

        mViewPager.buildDrawingCache();

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        // The bitmap is taken while the cache is still enabled, before caching is switched off
        // after scaling.
        Bitmap bitmap = Bitmap.createBitmap(mViewPager.getDrawingCache());
        // Scales to the full display size with filtering, so a 1080x1700 pager capture on a
        // 1080x1920 display is stretched vertically.
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        mViewPager.setDrawingCacheEnabled(false);

        File file = new File(folderPath.toString());

        // mkdir creates only the last path level; if the folder is still missing, opening the
        // stream throws and the method returns null.
        if (!file.isDirectory()) {
            file.mkdir();
        }
        FileOutputStream fileoutputstream = null;


        // The millisecond clock gives each save its own name, Story_Images_<millis>.png, unless
        // two saves land in the same millisecond.
        String imageName = "Story_Images_" + System.currentTimeMillis()
                + ".png";
        try {
            fileoutputstream = new FileOutputStream(new File(file, imageName));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        // PNG is lossless, so the quality value of 100 has no effect.
        resizedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileoutputstream);
        StringBuilder imagePath = new StringBuilder();
        imagePath.append(folderPath.toString()).append(File.separator).append(imageName);
        try {
            // A flush or close failure is only printed, and the path is still returned.
            fileoutputstream.flush();
            fileoutputstream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String[] paths = {imagePath.toString()};
        // Registers the new file with the media scanner so gallery apps can list it; the
        // completion callback does nothing.
        MediaScannerConnection.scanFile(this, paths, null, new MediaScannerConnection.OnScanCompletedListener() {

            public void onScanCompleted(String path, Uri uri) {
            }
        });
        return imagePath.toString();
    }

    @Override
    public void onBackPressed() {
        // The interstitial shows only if it has loaded, after super.onBackPressed finishes this
        // screen.
        super.onBackPressed();
        if (mInterstitial.isLoaded()) {
            mInterstitial.show();
        }
    }
}
