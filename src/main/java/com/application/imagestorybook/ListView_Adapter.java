/*
 * Fills the grid with the pictures of one asset folder. Each cell reuses the recycled view or
 * inflates the given layout, then loads its picture through CatItemAdapter.openAsset. If that
 * picture cannot be read, openAsset returns null and the cell shows no image.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.voonoon.mna3a.R;

import java.util.ArrayList;

/**
 * Shows each picture of one asset folder in a cell of the grid.
 */
public class ListView_Adapter extends ArrayAdapter<List_Item> {

    private final int resource;
    private final String folder;

    public ListView_Adapter(Context context, int resource, ArrayList<List_Item> items, String folder) {
        super(context, resource, items);
        this.resource = resource;
        // Stored without a trailing slash: getView adds it, so folder "CAT2" and file "a.png" give
        // the asset path "CAT2/a.png".
        this.folder = folder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView;
        // Only cells that the grid does not hand back for reuse are inflated.
        if (cell == null)
            cell = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        ((ImageView) cell.findViewById(R.id.imageView_item)).setImageDrawable(
                CatItemAdapter.openAsset(getContext(), folder + "/" + getItem(position).getimg()));
        return cell;
    }
}
