/*
 * Runs the app's home screen: a six-page image pager that advances itself on a timer, four image
 * buttons that open the theme and wallpaper screens, a banner and an interstitial ad, dialogs
 * whose buttons open store pages, and a storage-permission flow. onCreate wires all of these up,
 * and each button checks the interstitial first, then either starts its target screen from a
 * listener callback or starts it directly. A denied permission request is recorded under ALLOWED
 * in the camera_pref preferences, so later starts show a dialog that leads to the app settings
 * page instead of asking again. The back key shows an exit dialog on the first press after each
 * resume and finishes the activity on the next.
 */
package com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v4.view.o;
import android.support.v7.app.b;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery.AllPreviewsActivity;
import com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher.gallery.SetAsWallpaper;

public class MainAcitivty extends Activity {
    private static String adUnitId = "";
    ViewPager viewPager;
    ThemePreviewAdapter adapter;
    private ImageView applyThemeView;
    private ImageView themePreviewView;
    private ImageView wallpapersView;
    private ImageView wallpaperPreviewView;
    private InterstitialAd interstitialAd;
    private AlertDialog.Builder alertBuilder;
    private GoogleApiClient googleApiClient;
    private Handler handler;
    /**
     * The same object as this, held as a Context so it can be passed where a Context is needed, as
     * for alertBuilder in onCreate.
     */
    private final Context context = this;
    /**
     * Counts back presses since the last onResume; only the values 0 and nonzero matter to
     * onBackPressed.
     */
    int backPressCount = 0;

    /**
     * Reads a flag from the camera_pref preferences, the same file onRequestPermissionsResult
     * writes to; a key that was never written reads as false.
     */
    public static Boolean getSharedBoolean(Context context, String key) {
        return context.getSharedPreferences("camera_pref", MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Opens the system details page for this app's own package, built from getPackageName; a null
     * activity makes this a no-op.
     */
    public static void openAppSettings(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        // NO_HISTORY keeps the settings screen out of the back stack once the user leaves it, and
        // EXCLUDE_FROM_RECENTS keeps it out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivity(intent);
    }

    /**
     * Shows a two-button dialog; the negative button's listener only dismisses it, and the
     * positive one dismisses it and then calls openAppSettings so the user can grant the
     * permission by hand.
     */
    private void showPermissionDeniedDialog() {
        b dialog = new b.a(this).b();
        dialog.setTitle("Alert");
        dialog.a("App needs to access Permissions.");
        dialog.a(DialogInterface.BUTTON_NEGATIVE, "DONT ALLOW",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.a(DialogInterface.BUTTON_POSITIVE, "SETTINGS",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openAppSettings(MainAcitivty.this);

                    }
                });
        dialog.show();
    }

    /**
     * Does nothing once the storage check returns PERMISSION_GRANTED; otherwise it picks between
     * the settings dialog and a fresh request based on the stored ALLOWED flag.
     */
    private void requestStoragePermission() {
        if (android.support.v4.a.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // ALLOWED is true only after an earlier request was denied, so the dialog replaces a
            // second request.
            if (getSharedBoolean(this, "ALLOWED")) {
                showPermissionDeniedDialog();
            } else {
                if (android.support.v4.a.a_2.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    String[] PERMISSIONS;
                    if (android.support.v4.app.a.a(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    } else {
                        PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    }
                    // Request code 100 must stay in step with the check in
                    // onRequestPermissionsResult, or a denial would not be recorded.
                    android.support.v4.app.a.a(this, PERMISSIONS, 100);

                }
            }
        }
    }

    /**
     * Builds a fresh AdRequest each time and hands it to the interstitial; it is called once in
     * onCreate and again from the listener set there.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().a();
        interstitialAd.a(adRequest);
    }

    /**
     * Exit dialog with three image buttons; the two store buttons open a page and close the
     * dialog, while cancel closes the app's task on API 16 and up.
     */
    public void showExitRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.rate_dialog2, null);
        builder.setView(dialogView);

        ImageView addView = dialogView.findViewById(R.id.add);
        ImageView moreView = dialogView.findViewById(R.id.more);
        final ImageView cancelView = dialogView.findViewById(R.id.cancel);


        // The dialog is created before the listeners are attached so each listener can capture it
        // as a final local and cancel it.
        final AlertDialog dialog = builder.create();

        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no installed app handles the ACTION_VIEW intent, a toast is shown
                    // instead, and the dialog is cancelled either way.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.flashcaller")));
                } catch (android.content.ActivityNotFoundException anfe) {

                    Toast.makeText(MainAcitivty.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                } catch (android.content.ActivityNotFoundException anfe) {

                    Toast.makeText(MainAcitivty.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // finishAffinity needs API 16 (JELLY_BEAN); on older devices this button only
                // cancels the dialog and the activity stays open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    finishAffinity();
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Single-button dialog that opens a store page, catching a missing handler with a toast, and
     * then cancels itself.
     */
    public void showRateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.rate_dialog, null);
        builder.setView(dialogView);
        ImageView addView = dialogView.findViewById(R.id.add);
        final AlertDialog dialog = builder.create();
        addView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.vpnproxy")));
                } catch (android.content.ActivityNotFoundException anfe) {

                    Toast.makeText(MainAcitivty.this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }
                dialog.cancel();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // First press shows the exit dialog and bumps the count, and the second press finishes.
        // Because onResume resets the count, returning from another screen starts the sequence
        // again.
        if (backPressCount == 0) {
            showExitRateDialog();
            backPressCount++;
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_main);

        // The unit id is read from resources before the interstitial is created, and the same
        // value is logged for checking.
        adUnitId = getResources().getString(R.string.AD_UNIT_ID);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(adUnitId);

        Log.d("Ad ID", "ID" + adUnitId);

        // This listener's c callback calls loadAd, so a new request follows each time the callback
        // fires.
        interstitialAd.a(new AdListener() {
            @Override
            public void c() {
                loadAd();
            }
        });
        loadAd();

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().a();
        mAdView.a(adRequest);


        // Runs on every onCreate, including when the activity is recreated.
        showRateDialog();


        viewPager = findViewById(R.id.myviewpager);
        adapter = new ThemePreviewAdapter();
        viewPager.setAdapter(adapter);


        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Advances the preview pager every two seconds, wrapping back to the start
        handler=new Handler();
        handler.postDelayed(new Runnable() {
            // Positions run 0, 1, 2 up to lastPosition, then restart at 0; each run re-posts
            // itself 2000 ms later, so the cycle continues until onDestroy removes it.
            int lastPosition = 5;
            int position = 0;

            @Override
            public void run() {

                viewPager.setCurrentItem(position);
                if(position==lastPosition) {
                    position = 0;
                }
                else {
                    position = position + 1;
                }
                // Posting this same Runnable keeps its position field, so the count carries on
                // from tick to tick.
                handler.postDelayed(this,2000);
            }
        },2000);


        try {
            getActionBar().setBackgroundDrawable(null);

        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_LONG).show();
        }

        getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar)));


        applyThemeView = findViewById(R.id.apply_theme);
        themePreviewView = findViewById(R.id.theme_preview);
        wallpapersView = findViewById(R.id.wallpapers);
        wallpaperPreviewView = findViewById(R.id.wallpaper_preview);

        alertBuilder = new AlertDialog.Builder(context);


        // All four buttons follow one pattern. When interstitialAd.a() returns true, it calls b()
        // and sets a listener whose c callback sends a new AdRequest and then starts the target
        // screen; otherwise it sends a new AdRequest and starts the screen at once.
        applyThemeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.a()) {
                    interstitialAd.b();
                    interstitialAd.a(new AdListener() {
                        @Override
                        public void c() {
                            interstitialAd.a(new AdRequest.Builder().a());

                            Intent intent = new Intent(MainAcitivty.this,
                                    ThemesApply.class);

                            startActivity(intent);
                        }
                    });
                } else {
                    interstitialAd.a(new AdRequest.Builder().a());

                    Intent intent = new Intent(MainAcitivty.this,
                            ThemesApply.class);

                    startActivity(intent);
                }


            }
        });

        // Opens AllPreviewsActivity with the check extra set to 1; the wallpaper preview button
        // opens the same activity with 2, so that extra is the only thing that tells the two
        // apart.
        themePreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.a()) {
                    interstitialAd.b();
                    interstitialAd.a(new AdListener() {
                        @Override
                        public void c() {
                            interstitialAd.a(new AdRequest.Builder().a());

                            Intent intent = new Intent(MainAcitivty.this,
                                    AllPreviewsActivity.class);
                            intent.putExtra("check", 1);
                            startActivity(intent);
                        }
                    });
                } else {
                    interstitialAd.a(new AdRequest.Builder().a());

                    Intent intent = new Intent(MainAcitivty.this,
                            AllPreviewsActivity.class);
                    intent.putExtra("check", 1);
                    startActivity(intent);
                }


            }
        });


        wallpapersView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.a()) {
                    interstitialAd.b();
                    interstitialAd.a(new AdListener() {
                        @Override
                        public void c() {
                            interstitialAd.a(new AdRequest.Builder().a());
                            Intent intent = new Intent(MainAcitivty.this,
                                    SetAsWallpaper.class);
                            startActivity(intent);

                        }
                    });
                } else {
                    interstitialAd.a(new AdRequest.Builder().a());

                    Intent intent = new Intent(MainAcitivty.this,
                            SetAsWallpaper.class);
                    startActivity(intent);

                }
            }

        });

        // Same pattern as the theme preview button, but with check set to 2.
        wallpaperPreviewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //launch preview Activity


                if (interstitialAd.a()) {
                    interstitialAd.b();
                    interstitialAd.a(new AdListener() {
                        @Override
                        public void c() {
                            interstitialAd.a(new AdRequest.Builder().a());
                            Intent intent = new Intent(MainAcitivty.this,
                                    AllPreviewsActivity.class);
                            intent.putExtra("check", 2);
                            startActivity(intent);
                        }
                    });
                } else {
                    interstitialAd.a(new AdRequest.Builder().a());

                    Intent intent = new Intent(MainAcitivty.this,
                            AllPreviewsActivity.class);
                    intent.putExtra("check", 2);
                    startActivity(intent);
                }


            }
        });


        // Built here because Android always calls onCreate before onStart, which uses this client.
        googleApiClient = new GoogleApiClient.Builder(this).a(AppIndex.a).b();


        // Only API 22 and up (strictly above LOLLIPOP) goes through the permission flow.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            requestStoragePermission();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the publisher's store page, showing a toast if nothing can handle the intent.
            case R.id.More_apps:


                Uri uriMore = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, uriMore));
                } catch (android.content.ActivityNotFoundException anfe) {
                    Toast.makeText(this, "No app can open this link", Toast.LENGTH_SHORT).show();
                }

                return true;

            // Tries the market: scheme for this package first, then falls back to the https-style
            // store page when no app handles market: links.
            case R.id.like_btn:

                String appPackageName = getPackageName(); // package name of the app
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial of request 100 sets "ALLOWED", so the next start shows the settings dialog.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            getSharedPreferences("camera_pref", MODE_PRIVATE).edit().putBoolean("ALLOWED", true).apply();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback on this handler, which stops the
        // self-reposting pager Runnable and keeps it from running after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        // Resetting here means a press of back after coming back from another screen shows the
        // exit dialog again instead of finishing.
        backPressCount = 0;

        super.onResume();
    }


    /**
     * ViewPager adapter that shows an array of theme preview images.
     */
    private class ThemePreviewAdapter extends o {


        /**
         * Must not exceed imageResIds.length (6), since page positions index that array directly.
         * The pager Runnable's lastPosition of 5 matches the last index.
         */
        int pageCount = 6;

        int[] imageResIds = {
                R.drawable.theme_preview_01,
                R.drawable.theme_preview_02,
                R.drawable.theme_preview_03,
                R.drawable.theme_preview_04,
                R.drawable.theme_preview_05,
                R.drawable.theme_preview_06
        };


        /**
         * Returns pageCount as the page total, 6 here, giving positions 0 to 5.
         */
        @Override
        public int a() {
            return pageCount;
        }


        /**
         * Wraps the image for this position in a full-size vertical LinearLayout, adds it to the
         * container, and returns that same layout as the page's key object.
         */
        @Override
        public Object a(ViewGroup container, int position) {

            ImageView iv = new ImageView(MainAcitivty.this);
            iv.setImageResource(imageResIds[position]);
            iv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            LinearLayout ll = new LinearLayout(MainAcitivty.this);
            ll.setOrientation(LinearLayout.VERTICAL);
            ll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ll.addView(iv);
            container.addView(ll);
            return ll;
        }

        /**
         * Removes the layout that was returned for this page when it was created.
         */
        @Override
        public void a(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        /**
         * Identity compare works because the key object returned at creation is the view that was
         * added.
         */
        @Override
        public boolean a(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        googleApiClient.c();

        // Builds the view Action from fixed arguments; onStop builds it again from identical
        // arguments, so the start and stop calls describe the same page.
        Action viewAction = Action.a("http://schema.org/ViewAction",
                "MainAcitivty Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher/http/host/path")
        );
        AppIndex.c.a(googleApiClient, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Must match the Action built in onStart. It is passed to AppIndex.c.b before
        // googleApiClient.d() is called.
        Action viewAction = Action.a("http://schema.org/ViewAction",
                "MainAcitivty Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.evnebex.oppo.launcher.wallpaper.themes.launcher.oppotheme.oppolauncher/http/host/path")
        );
        AppIndex.c.b(googleApiClient, viewAction);
        googleApiClient.d();
    }
}
