// Stands in, for the tests alone, for the SDK 36 class that Robolectric's WallpaperManager shadow
// names in its fields; without it the shadow can't load at SDK 35.
package android.app.wallpaper;

/**
 * Has no members, so only the type itself can be referenced.
 */
public final class WallpaperDescription {
}
