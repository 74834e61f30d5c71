/*
 * Shows the drawables of one array resource, chosen by the "check" extra, in a two-column grid
 * through ImageGridAdapter, with no tap handling.
 */
package com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.R;

/**
 * Shows the theme previews when the intent's "check" is 1, and the wallpapers when it is 2.
 */
public class AllPreviewsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(2);
        // Only 2 picks the wallpapers; a missing extra (default 1) or any other value, such as 0,
        // shows the theme previews.
        int images = getIntent().getIntExtra("check", 1) == 2 ? R.array.wallpapers : R.array.theme_previews;
        grid.setAdapter(new ImageGridAdapter(this, images));
        setContentView(grid);
    }
}
