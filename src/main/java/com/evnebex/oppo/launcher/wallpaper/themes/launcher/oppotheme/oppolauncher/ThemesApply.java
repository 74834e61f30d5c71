/*
 * Sets the drawable wallpaper_01 as the device wallpaper when created, toasts on success and
 * finishes at once, showing no screen of its own.
 */
package com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery.SetAsWallpaper;

/**
 * Applies the theme: its wallpaper becomes the device wallpaper, then the main screen shows again.
 */
public class ThemesApply extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SetAsWallpaper.setWallpaper(this, R.drawable.wallpaper_01)) {
            Toast.makeText(this, "Theme applied", Toast.LENGTH_SHORT).show();
        }
        // Reached on failure too, where setWallpaper has already toasted the error.
        finish();
    }
}
