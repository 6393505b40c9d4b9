/*
 * Drives the launcher activity JNewHome on Robolectric as a user would and checks the intents,
 * dialogs, toasts, permission requests and folders that result. The static helpers are shared with
 * SectionTest: start comes first in each test, grantStorage must precede it for the granted path,
 * and idle runs the main looper after each action so fragment transactions and dialog clicks
 * finish before the asserts.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Path;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen, from JNewHome as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The store page that Rate, Share App and the exit dialog's neutral button are expected to
     * open; its id is the package name.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=krish.pugazh.tamilmorningnightimages18";
    /**
     * Both storage permissions in the order the activity must request them, since
     * assertArrayEquals also compares order.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * Starts the launcher activity on a device-like storage, where Pictures lies in the storage root.
     */
    static JNewHome start() {
        Path root = RuntimeEnvironment.getTempDirectory().createIfNotExists("storage");
        // Pointing the storage root and the public directory at one path puts Pictures inside the
        // root, so picturesFolder and the root fallback of SDPathChecker both land under it.
        ShadowEnvironment.setExternalStorageDirectory(root);
        ShadowEnvironment.setExternalStoragePublicDirectory(root);
        // setup runs create through resume, so the storage check JNewHome makes on first showing
        // has run before start returns.
        JNewHome home = Robolectric.buildActivity(JNewHome.class).setup().get();
        idle();
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(GridView gd, int position) {
        // The position doubles as the item id, matching getItemId in GridViewAdapter_H; getChildAt
        // only finds cells already laid out.
        gd.performItemClick(gd.getChildAt(position), position, position);
        idle();
    }

    static void tapMenu(JNewHome home, int position) {
        tap((GridView) home.findViewById(R.id.gd), position);
    }

    static void grantStorage() {
        // Must be called before start, since the storage check runs while the activity is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /**
     * Expected app folder: the sdcardname folder inside the public Pictures directory.
     */
    static File picturesFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.sdcardname));
    }

    static AlertDialog clickMenu(JNewHome home, int id) {
        shadowOf(home).clickMenuItem(id);
        idle();
        // If this click opened no dialog, the result is whichever dialog was opened last.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void assertOpensStore(JNewHome home) {
        // Consumes the next started activity, so two calls in a row check two separate launches.
        Intent in = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals(STORE, in.getDataString());
    }

    @Test
    public void homeShowsToolbarMenuGridAndBanner() {
        JNewHome home = start();
        assertEquals("Pongal Greeting Pictures", home.getSupportActionBar().getTitle());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof MenuFragment);
        GridView gd = home.findViewById(R.id.gd);
        assertEquals(6, gd.getAdapter().getCount());
        assertEquals("6. Rate This App", ((TextView) gd.getChildAt(5).findViewById(R.id.label)).getText().toString());
        assertEquals("Ad (stand-in)", ((TextView) home.findViewById(R.id.ad)).getText());
    }

    @Test
    public void storageGrantedMakesThePicturesFolder() {
        grantStorage();
        JNewHome home = start();
        // With the grant in place before start, the folder exists at once and no request is made.
        assertTrue(picturesFolder().isDirectory());
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void storageNotGrantedRequestsBothPermissions() {
        // Without a grant, start requests both permissions under the activity's request code and
        // creates no folder.
        ShadowActivity.PermissionsRequest request = shadowOf(start()).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertEquals(JNewHome.REQUEST_READWRITE_STORAGE, request.requestCode);
        assertFalse(picturesFolder().exists());
    }

    @Test
    public void afterADenialTheRationaleComesBeforeTheRequest() {
        // With the rationale due, start shows the explanation first, and only its positive button
        // leads to the request.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        JNewHome home = start();
        assertNull(shadowOf(home).getLastRequestedPermission());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Permission necessary", shadowOf(rationale).getTitle());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertArrayEquals(STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void permissionResultDeniedToastsAndGrantedMakesTheFolder() {
        JNewHome home = start();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // Calls the result callback as the system would after the prompt: a denial toasts and
        // leaves no folder, and a later grant creates it.
        home.onRequestPermissionsResult(JNewHome.REQUEST_READWRITE_STORAGE, STORAGE, denied);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed to write to your storage."));
        assertFalse(picturesFolder().exists());

        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        home.onRequestPermissionsResult(JNewHome.REQUEST_READWRITE_STORAGE, STORAGE, granted);
        assertTrue(picturesFolder().isDirectory());
    }

    @Test
    public void pathCheckerPrefersPicturesElseTheStorageRoot() {
        JNewHome home = start();
        // Until the Pictures subfolder exists, the path falls back to the sdcardname folder in the
        // storage root; once it exists, that subfolder wins.
        String root = Environment.getExternalStorageDirectory().getPath() + "/" + home.getString(R.string.sdcardname);
        assertEquals(root, SDPathChecker.DirectoryPath(home));
        assertTrue(picturesFolder().mkdir());
        assertEquals(picturesFolder().getAbsolutePath(), SDPathChecker.DirectoryPath(home));
    }

    @Test
    public void firstMenuItemOpensItsSection() {
        JNewHome home = start();
        tapMenu(home, 0);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_frame) instanceof TamilPongalAppFragment);
    }

    @Test
    public void rateOpensTheStoreFromGridAndMenu() {
        JNewHome home = start();
        // Position 5 is the Rate cell, and the toolbar item h3f must open the same store page.
        tapMenu(home, 5);
        assertOpensStore(home);
        clickMenu(home, R.id.h3f);
        assertOpensStore(home);
    }

    @Test
    public void shareAppSendsTheStoreLink() {
        JNewHome home = start();
        clickMenu(home, R.id.h2);
        Intent in = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, in.getAction());
        assertEquals("text/plain", in.getType());
        assertEquals(STORE, in.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyLoadsAndKeepsLinksInside() {
        JNewHome home = start();
        clickMenu(home, R.id.pr);
        Intent in = shadowOf(home).getNextStartedActivity();
        // Robolectric only records started activities, so the privacy intent is replayed into a
        // separately built JPrivacy.
        JPrivacy privacy = Robolectric.buildActivity(JPrivacy.class, in).setup().get();
        WebView wb = privacy.findViewById(R.id.wb);
        assertEquals(privacy.url, shadowOf(wb).getLastLoadedUrl());
        // A true result with the URL then loaded in the same WebView shows that links open inside
        // the app.
        assertTrue(shadowOf(wb).getWebViewClient().shouldOverrideUrlLoading(wb, "https://example.org/terms"));
        assertEquals("https://example.org/terms", shadowOf(wb).getLastLoadedUrl());
    }

    @Test
    public void featuresShowsADialog() {
        AlertDialog dialog = clickMenu(start(), R.id.h0);
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("five sections"));
    }

    @Test
    public void aboutShowsVersionAndAboutText() {
        JNewHome home = start();
        AlertDialog dialog = clickMenu(home, R.id.h4);
        String text = ((TextView) shadowOf(dialog).getView().findViewById(R.id.abt)).getText().toString();
        assertTrue(text.contains("Version 1.0"));
        assertTrue(text.contains(home.getString(R.string.about)));
    }

    @Test
    public void backAsksFirstAndRateOrNoKeepTheScreen() {
        JNewHome home = start();
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        // Neutral is the rate button; after the negative click the dialog is gone but the activity
        // keeps running.
        exit.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertOpensStore(home);

        home.onBackPressed();
        exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
    }
}
