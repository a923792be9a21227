package com.application.imagestorybook;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.voonoon.mna3a.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the categories whose ids it is given, each with its picture from the assets and its title.
 */
public class CatItemAdapter extends ArrayAdapter<String> {

    private final int resource;

    /**
     * The layout in resource must contain imageView_cat and textView_cat, and each id string must
     * parse as an int.
     */
    public CatItemAdapter(Context context, int resource, String[] ids) {
        super(context, resource, ids);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused as is. Passing false inflates against parent without attaching,
        // since the list attaches the row itself.
        if (row == null)
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        // A non-numeric entry throws NumberFormatException here.
        CatItem item = Model.GetbyId(Integer.parseInt(getItem(position)));
        ((ImageView) row.findViewById(R.id.imageView_cat)).setImageDrawable(openAsset(getContext(), item.ImageName));
        ((TextView) row.findViewById(R.id.textView_cat)).setText(item.Title);
        return row;
    }

    /**
     * Opens an asset picture as ViewPager_Activity does; null when it cannot be read.
     */
    static Drawable openAsset(Context context, String name) {
        // The stream is closed once the drawable is built. A missing or unreadable asset gives
        // null, so a reused view shows no stale picture.
        try (InputStream ims = context.getAssets().open(name)) {
            return Drawable.createFromStream(ims, null);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
