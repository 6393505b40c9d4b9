/*
 * Tests the section screens with HomeTest's helpers: each test opens a section by tapping its cell
 * in the menu grid, then checks the grid's pictures or taps one to share it. Sharing is checked
 * with storage granted, where the PNG file and chooser intent are inspected, and without it, where
 * only a toast results.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static krish.pugazh.tamilmorningnightimages18.HomeTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The five sections, opened from the menu grid as a user does: their pictures, and sharing one.
 */
@RunWith(RobolectricTestRunner.class)
public class SectionTest {

    /**
     * Taps the given menu cell and returns the section's root view, which SectionFragment builds
     * as a bare GridView.
     */
    static GridView openSection(JNewHome home, int position) {
        tapMenu(home, position);
        Fragment section = home.getSupportFragmentManager().findFragmentById(R.id.fragment_frame);
        return (GridView) section.getView();
    }

    @Test
    public void eachSectionShowsItsOwnPictures() {
        Class<?>[] sections = {TamilPongalAppFragment.class, TamilPongalWishesFragment.class, TamilMorningFragment.class,
                UlavarThirunalValthukalFragment.class, TamilNightFragment.class};
        // Resource name prefixes in menu order; the pictures must be named prefix1 to prefix5, so
        // section 4's second cell is n2.
        String[] families = {"advancepongalgreetingstamil", "m", "b", "ulavarthirunalvalthukal", "n"};
        for (int s = 0; s < 5; s++) {
            // A fresh activity per section, so each tap starts from the menu.
            JNewHome home = start();
            GridView gd = openSection(home, s);
            assertEquals(sections[s], home.getSupportFragmentManager().findFragmentById(R.id.fragment_frame).getClass());
            assertEquals(5, gd.getAdapter().getCount());
            for (int i = 0; i < 5; i++) {
                ImageView img = gd.getChildAt(i).findViewById(R.id.img);
                int picture = shadowOf(img.getDrawable()).getCreatedFromResId();
                assertEquals(families[s] + (i + 1), home.getResources().getResourceEntryName(picture));
            }
        }
    }

    @Test
    public void tapSharesThePictureFileFromTheFolder() {
        grantStorage();
        JNewHome home = start();
        // Menu cell 4 opens TamilNightFragment, and cell 1 is its second picture, n2, hence the
        // file name checked next.
        tap(openSection(home, 4), 1);
        File file = new File(picturesFolder(), "n2.png");
        assertTrue(file.length() > 0);

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = FileProvider.getUriForFile(home, home.getPackageName() + ".fileprovider", file);
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void tapWithoutTheFolderTellsTheUser() {
        JNewHome home = start();
        // Drops any launches recorded during start, so the null check below sees only what the tap
        // started.
        shadowOf(home).clearNextStartedActivities();
        tap(openSection(home, 0), 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The picture could not be saved."));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
