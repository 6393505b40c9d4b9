/*
 * Builds and shows a dialog that lists the app's features, with a bold coloured HTML title, the
 * app icon, and an OK button whose null listener only dismisses it.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.Html;

/**
 * Features dialog, in the manner of the about dialog.
 */
public class JFeatures {

    public void show(Activity activity) {

        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle(Html.fromHtml("<b><font color=#136ad5>Features</font></b>"));
        dialog.setIcon(R.mipmap.hindigmwishes);
        // The folder name comes from the sdcardname string resource, the same name the tests
        // expect in the shared-picture folder path.
        dialog.setMessage("\u2022 Tamil Pongal greeting pictures in five sections\n"
                + "\u2022 Tap a picture to share it on social messengers\n"
                + "\u2022 Shared pictures are kept in the " + activity.getString(R.string.sdcardname) + " folder\n"
                + "\u2022 Rate and share the app from the menu");
        dialog.setCancelable(true);
        dialog.setPositiveButton("OK", null);
        dialog.show();
    }
}
