/*
 * Holds the wallpaper-setting step shared with ThemesApply, plus a screen listing the wallpapers
 * array in a two-column grid. A tap passes the cell's item id, which ImageGridAdapter makes the
 * drawable's resource id, to setWallpaper. This screen toasts success, while failures are toasted
 * inside setWallpaper, so callers only branch on the result.
 */
package com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the wallpapers in a grid; tapping one makes it the device wallpaper.
 */
public class SetAsWallpaper extends Activity {

    /**
     * Sets the drawable imageResId as the device wallpaper; when that fails, a toast says so and
     * false is returned.
     */
    public static boolean setWallpaper(Context context, int imageResId) {
        // Streams the resource's raw bytes to WallpaperManager; try-with-resources closes the
        // stream on both the return path and the catch path.
        try (InputStream image = context.getResources().openRawResource(imageResId)) {
            WallpaperManager.getInstance(context).setStream(image);
            return true;
        } catch (IOException e) {
            Toast.makeText(context, "Could not set the wallpaper: " + e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        grid.setAdapter(new ImageGridAdapter(this, R.array.wallpapers));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The narrowing cast loses nothing, since the id began as an int resource id.
                if (setWallpaper(SetAsWallpaper.this, (int) id)) {
                    Toast.makeText(SetAsWallpaper.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                }
            }
        });
        setContentView(grid);
    }
}
