/*
 * Runs ThemesApply, SetAsWallpaper and AllPreviewsActivity under Robolectric. It checks the grids
 * through their adapters' item ids, and the wallpaper through the bitmap that the WallpaperManager
 * shadow holds. Wallpapers are told apart by the colour of their top left pixel.
 */
package com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.R;
import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.ThemesApply;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Listed in the wallpapers array's order; index 2, wallpaper_03, is the one tapped below.
     */
    private static final int[] WALLPAPERS = {R.drawable.wallpaper_01, R.drawable.wallpaper_02,
            R.drawable.wallpaper_03, R.drawable.wallpaper_04};

    private static GridView grid(Activity activity) {
        // Each screen's content view is the grid itself, the only child of android.R.id.content.
        return (GridView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * In ImageGridAdapter, getItemId gives each cell's drawable id, so results compare directly
     * with R.drawable values.
     */
    private static int[] shownImages(Activity activity) {
        ListAdapter adapter = grid(activity).getAdapter();
        int[] images = new int[adapter.getCount()];
        for (int i = 0; i < images.length; i++) {
            images[i] = (int) adapter.getItemId(i);
        }
        return images;
    }

    /** The top left pixel of the device wallpaper. */
    private static int wallpaperColor(Activity activity) {
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        return wallpaper.getPixel(0, 0);
    }

    @Test
    public void applyThemeSetsItsWallpaperAndFinishes() {
        Activity activity = Robolectric.buildActivity(ThemesApply.class).setup().get();

        // The top left pixel of wallpaper_01, the drawable that ThemesApply sets.
        assertEquals(0xFF00897B, wallpaperColor(activity));
        assertEquals("Theme applied", ShadowToast.getTextOfLatestToast());
        // finish() ran inside onCreate, during setup().
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappedWallpaperBecomesTheWallpaper() {
        Activity activity = Robolectric.buildActivity(SetAsWallpaper.class).setup().get();
        assertArrayEquals(WALLPAPERS, shownImages(activity));

        GridView grid = grid(activity);
        // Fakes a tap on cell 2 with no view; the listener narrows the id passed, which is
        // wallpaper_03's, and sets that drawable.
        grid.performItemClick(null, 2, grid.getAdapter().getItemId(2));

        // Matches wallpaper_03, not the first wallpaper, so the tapped cell's image was set.
        assertEquals(0xFF546E7A, wallpaperColor(activity));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkChoosesThemePreviewsOrWallpapers() {
        // Passes 1 explicitly, so a missing extra, which also yields the theme previews, is left
        // untested.
        Intent themes = new Intent().putExtra("check", 1);
        assertArrayEquals(new int[]{R.drawable.theme_preview_01, R.drawable.theme_preview_02,
                        R.drawable.theme_preview_03, R.drawable.theme_preview_04, R.drawable.theme_preview_05,
                        R.drawable.theme_preview_06},
                shownImages(Robolectric.buildActivity(AllPreviewsActivity.class, themes).setup().get()));

        Intent wallpapers = new Intent().putExtra("check", 2);
        assertArrayEquals(WALLPAPERS,
                shownImages(Robolectric.buildActivity(AllPreviewsActivity.class, wallpapers).setup().get()));
    }
}
