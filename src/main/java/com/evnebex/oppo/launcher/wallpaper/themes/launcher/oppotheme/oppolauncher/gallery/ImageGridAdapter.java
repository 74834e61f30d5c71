/*
 * Copies the drawable ids of an array resource once, when built, and serves grid cells from that
 * copy: the count, and the item, item id and image at a position, all read the same entry.
 */
package com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Shows the drawables of an array resource as grid cells; an item's id is its drawable's id.
 */
public class ImageGridAdapter extends BaseAdapter {
    private final Context context;
    private final int[] imageResIds;

    public ImageGridAdapter(Context context, int arrayResId) {
        this.context = context;
        TypedArray images = context.getResources().obtainTypedArray(arrayResId);
        imageResIds = new int[images.length()];
        for (int i = 0; i < imageResIds.length; i++) {
            // An entry that is no resource reference is stored as 0.
            imageResIds[i] = images.getResourceId(i, 0);
        }
        // The ids are already copied, so the TypedArray can be released here.
        images.recycle();
    }

    @Override
    public int getCount() {
        return imageResIds.length;
    }

    @Override
    public Object getItem(int position) {
        return imageResIds[position];
    }

    @Override
    public long getItemId(int position) {
        return imageResIds[position];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled cell, which is an ImageView because this adapter returns no other
        // view.
        ImageView imageView = convertView == null ? new ImageView(context) : (ImageView) convertView;
        imageView.setImageResource(imageResIds[position]);
        return imageView;
    }
}
