/*
 * Launches MainAcitivty from the package's launch intent under Robolectric and judges it only by
 * what can be observed: the dialogs it shows, the intents it starts, its permission requests, the
 * page its ViewPager holds and the lines logged under the GoogleApiClient and AppIndex tags. Each
 * test builds its own activities.
 */
package com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery.AllPreviewsActivity;
import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery.SetAsWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAcitivtyTest {
    private static final String PACKAGE = "com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher";
    private static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Example+Studio";

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts MainAcitivty from the launch intent that the launcher takes from the manifest. */
    private ActivityController<MainAcitivty> launch() {
        // Resolves through the manifest's launcher entry; the next line fails early if that entry
        // names another activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(PACKAGE);
        assertEquals(MainAcitivty.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible, so start-time dialogs and
        // permission requests already exist when a test gets the activity.
        return Robolectric.buildActivity(MainAcitivty.class, intent).setup();
    }

    /**
     * Assumes each page is a ViewGroup whose first child is the ImageView; a child count of one
     * means the previous page was removed.
     */
    private static int shownPreview(MainAcitivty activity) {
        assertEquals(1, activity.viewPager.getChildCount());
        ViewGroup page = (ViewGroup) activity.viewPager.getChildAt(0);
        return shadowOf(((ImageView) page.getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Runs every main-looper message that falls due within that many seconds; idle(0) runs only
     * those already due.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns the data of the intent the click started, or null if there was none;
     * getNextStartedActivity also removes that intent from the queue.
     */
    private static String clickInLatestDialog(MainAcitivty activity, int viewId) {
        ShadowDialog.getLatestDialog().findViewById(viewId).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getDataString();
    }

    @Test
    public void startShowsLayoutRateDialogAndCyclesPreviews() {
        ActivityController<MainAcitivty> controller = launch();
        MainAcitivty activity = controller.get();

        int barId = Resources.getSystem().getIdentifier("action_bar_container", "id", "android");
        // Reads the action bar container's private background by reflection; it must be a
        // ColorDrawable in the colour R.color.actionbar.
        Object bar = ReflectionHelpers.getField(activity.getWindow().getDecorView().findViewById(barId), "mBackground");
        assertEquals(activity.getColor(R.color.actionbar), ((ColorDrawable) bar).getColor());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        int[] previews = {R.drawable.theme_preview_01, R.drawable.theme_preview_02, R.drawable.theme_preview_03,
                R.drawable.theme_preview_04, R.drawable.theme_preview_05, R.drawable.theme_preview_06};
        assertEquals(previews[0], shownPreview(activity));
        idle(2);
        // Check i runs at 2 + 2i seconds: at 2s preview 0 still shows, at 4s preview 1, and at 24s
        // previews[11 % 6], the sixth.
        for (int i = 0; i < previews.length * 2; i++) {
            assertEquals(previews[i % previews.length], shownPreview(activity));
            idle(2);
        }

        // Once destroyed, the activity's pager no longer turns.
        controller.destroy();
        int shown = shownPreview(activity);
        // Four seconds spans two 2-second turns, so any turn still scheduled would change the
        // page.
        idle(4);
        assertEquals(shown, shownPreview(activity));
    }

    @Test
    public void rateDialogImageOpensStorePageAndCloses() {
        MainAcitivty activity = launch().get();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Clicking the add view must open this store page and dismiss the rate dialog shown at
        // launch.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.vpnproxy",
                clickInLatestDialog(activity, R.id.add));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backShowsExitDialogOnceUntilResume() {
        ActivityController<MainAcitivty> controller = launch();
        MainAcitivty activity = controller.get();

        // The first back press shows the exit dialog instead of leaving.
        activity.onBackPressed();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.flashcaller",
                clickInLatestDialog(activity, R.id.add));
        // Pausing and resuming rearms the dialog, so the next back press shows it again instead of
        // finishing.
        controller.pause().resume();
        activity.onBackPressed();
        assertEquals(DEVELOPER_PAGE, clickInLatestDialog(activity, R.id.more));
        // Opening the developer page doesn't finish the activity; the dialog has already shown
        // since the resume, so the next back press finishes.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A fresh launch has not shown the dialog yet; there, cancel alone must finish the
        // activity.
        MainAcitivty next = launch().get();
        next.onBackPressed();
        clickInLatestDialog(next, R.id.cancel);
        assertTrue(next.isFinishing());
    }

    @Test
    public void menuOpensDeveloperPageAndStorePage() {
        MainAcitivty activity = launch().get();
        ShadowActivity shadow = shadowOf(activity);

        // clickMenuItem hands an item with that id to the activity's options handler; true means
        // the handler consumed it.
        assertTrue(shadow.clickMenuItem(R.id.More_apps));
        assertEquals(DEVELOPER_PAGE, shadow.getNextStartedActivity().getDataString());
        assertTrue(shadow.clickMenuItem(R.id.like_btn));
        assertEquals("market://details?id=" + PACKAGE, shadow.getNextStartedActivity().getDataString());

        // No store app: only a browser answers, so the http page opens.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        // Only this exact http intent resolves, with an empty ActivityInfo as the browser.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertTrue(shadow.clickMenuItem(R.id.like_btn));
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainAcitivty activity = launch().get();
        int[] buttons = {R.id.apply_theme, R.id.theme_preview, R.id.wallpapers, R.id.wallpaper_preview};
        Class<?>[] screens = {ThemesApply.class, AllPreviewsActivity.class, SetAsWallpaper.class, AllPreviewsActivity.class};
        // 0 means no extra or an explicit 0, since the read below defaults to 0; 1 and 2 pick
        // AllPreviewsActivity's theme previews or wallpapers.
        int[] checks = {0, 1, 0, 2};

        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(checks[i], started.getIntExtra("check", 0));
        }
    }

    @Test
    public void deniedStoragePermissionShowsAlertOnNextStart() {
        MainAcitivty first = launch().get();
        ShadowActivity.PermissionsRequest request = shadowOf(first).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // Robolectric shows no permission prompt, so the denial is delivered by calling the
        // callback directly.
        first.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // Each button gets a fresh launch, which after the denial must not ask again but must show
        // an AlertDialog.
        for (int button : new int[]{DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE}) {
            MainAcitivty next = launch().get();
            assertNull(shadowOf(next).getLastRequestedPermission());
            shadowOf(next).clearNextStartedActivities();
            // The cast holds because the app's dialog class extends the framework AlertDialog.
            AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
            alert.getButton(button).performClick();
            // Dialog buttons post the listener call and the dismissal to the main looper; idle(0)
            // runs both.
            idle(0);
            assertFalse(alert.isShowing());
            Intent started = shadowOf(next).getNextStartedActivity();
            // Negative only closes the alert; positive opens this app's details page in system
            // settings.
            if (button == DialogInterface.BUTTON_NEGATIVE) {
                assertNull(started);
            } else {
                assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
                assertEquals("package:" + PACKAGE, started.getDataString());
            }
        }
    }

    @Test
    public void grantedStoragePermissionAsksNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainAcitivty activity = launch().get();

        assertNull(shadowOf(activity).getLastRequestedPermission());
        // Passes when there is no dialog or the latest is of another class, such as the rate
        // dialog; only the permission alert's class fails it.
        assertFalse(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.b);
    }

    @Test
    public void startAndStopConnectAndRecordPageView() {
        // onStart and onStop each run once, so one connect/start pair and one end/disconnect pair
        // are expected.
        launch().pause().stop();

        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("GoogleApiClient") || item.tag.equals("AppIndex")) {
                calls.add(item.msg);
            }
        }
        // The order is checked too: connect comes before the page view starts, and the view's end
        // comes before disconnect.
        assertEquals(List.of("connect", "start MainAcitivty Page", "end MainAcitivty Page", "disconnect"), calls);
    }
}
