/*
 * Runs the app's home screen. onCreate sets up the toolbar, puts a MenuFragment into
 * R.id.fragment_frame and then runs sdcard_check. sdcard_check asks for storage permission when it
 * is needed and creates the image folder through mkNewDir_SDCard. The answer to a permission
 * request comes back in onRequestPermissionsResult, which does the folder step only on a grant.
 * Toolbar items and the back-key dialog lead to rateApp, shareApp, the privacy screen, the about
 * box, or ending the process. picturesPath and rootPath record which folder paths were tried.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;

public class JNewHome extends AppCompatActivity {

    /**
     * Folder paths filled in by mkNewDir_SDCard (picturesPath) and mkdir_otherdevices (rootPath).
     * They stay null until those methods run.
     */
    String picturesPath,rootPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newhome);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // replace leaves only one fragment in the frame, and MenuFragment later swaps itself out
        // through this same container id.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_frame,new MenuFragment()).commit();

        // Runs on every onCreate, including recreation after rotation, so the permission check and
        // the folder step repeat; mkNewDir_SDCard skips creating a folder that already exists.
        sdcard_check();

    }

    /**
     * Opens the app's store listing as a web URL with ACTION_VIEW, so the Play Store app or a
     * browser can handle it. When nothing can handle it, the exception is only logged and the user
     * sees nothing.
     */
    public void rateApp() {

        // The id is typed out here instead of being read from getPackageName, so it has to match
        // the package by hand.
        final String packagename="krish.pugazh.tamilmorningnightimages18";

        Intent in=new Intent(Intent.ACTION_VIEW);
        in.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packagename));
        try {
            startActivity(in);

        }
        catch(ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the listing link as plain text with ACTION_SEND. Catching Exception also covers the
     * case where no app accepts the share.
     */
    public void shareApp() {

        try {
            Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            intent.setType("text/plain");
            // NEW_DOCUMENT opens the receiving app as its own entry in recents instead of inside
            // this task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            intent.putExtra(Intent.EXTRA_SUBJECT, "இனிய பொங்கல் 2019");
            String shareMessage= "https://play.google.com/store/apps/details?id=krish.pugazh.tamilmorningnightimages18";
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(intent);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exit confirmation used on Lollipop and later. Yes ends the process, Rate App opens the
     * listing, and No only closes the dialog. It matches backCode except that the neutral button
     * keeps its default look.
     */
    public void md_backCode() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(Html.fromHtml("<b><font color=#136ad5>" + "இனிய பொங்கல்" + "</font></b>"));
        dialog.setIcon(R.mipmap.hindigmwishes);
        dialog.setMessage(Html.fromHtml("<small>இந்த பொங்கல் வாழ்த்து செயலி உங்களுக்கு பிடித்திருந்தால், உங்களது மதிப்பீட்டை (Rate App) பிளே ஸ்டோரில் பதிவு செய்க..நன்றி \uD83D\uDE0A</small>"));

        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // System.exit(0) stops the whole process, not just this activity.
                        System.exit(0);
                        finish();
                    }
                })
                .setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rateApp();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = dialog.create();
        alert.show();

    }

    /**
     * Exit confirmation used below Lollipop, with the same three buttons as md_backCode.
     */
    public void backCode() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(Html.fromHtml("<b><font color=#136ad5>" + "இனிய பொங்கல்" + "</font></b>"));
        dialog.setIcon(R.mipmap.hindigmwishes);
        dialog.setMessage(Html.fromHtml("<small>இந்த பொங்கல் வாழ்த்து செயலி உங்களுக்கு பிடித்திருந்தால், உங்களது மதிப்பீட்டை (Rate App) பிளே ஸ்டோரில் பதிவு செய்க..நன்றி \uD83D\uDE0A</small>"));

        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                        finish();
                    }
                })
                .setNeutralButton("Rate App", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rateApp();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alert = dialog.create();
        alert.show();
        // The button is read only after show, because AlertDialog creates its buttons when it is
        // shown; before that getButton returns null.
        Button button  = alert.getButton(android.app.Dialog.BUTTON_NEUTRAL);
        // Restyles only the Rate App button, with the round drawable and white text.
        button.setBackgroundResource(R.drawable.round);
        button.setTextColor(Color.WHITE);

    }

    @Override
    public void onBackPressed() {

        // The API level alone picks the dialog: 21 and up gets md_backCode. super.onBackPressed is
        // never called, so the back key never closes the activity directly; only the dialog's Yes
        // ends it.
        if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP)
        {
            md_backCode();
        }
        else
        {
            backCode();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true lets the inflated grmenu items be shown.
        getMenuInflater().inflate(R.menu.grmenu, menu);
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Several ids lead to the same action: h3f, h1 and h6 all call rateApp, and h2 and h7 both
        // call shareApp. Any other id matches no case and does nothing here.
        switch (item.getItemId()) {
            case R.id.h3f:
                rateApp();
                break;

            case R.id.pr:
                try {
                    Intent in= new Intent(this,JPrivacy.class);
                    // If a JPrivacy is already in this task, the activities above it are cleared
                    // first instead of a second copy being stacked on top.
                    in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(in);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.h1:
                rateApp();
                break;

            case R.id.h2:shareApp();
                break;

            case R.id.h6:rateApp();
                break;

            case R.id.h7:shareApp();
                break;

            case R.id.h0:

                new JFeatures().show(this);
                break;



            case R.id.h4:
                try {
                    // Anything thrown while building the about dialog is logged, and the menu
                    // keeps working.
                    JPugazH.show(this);
                }
                catch(Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.h5:
                // Ends the process at once, with no confirmation dialog.
                System.exit(0);
                finish();
                break;

        }

        // The super result is returned for every item, whether or not a case above handled it.
        return super.onOptionsItemSelected(item);

    }


    /**
     * Fallback folder: <sdcardname> directly under the external storage root, kept in rootPath.
     * mkdir reports failure by returning false, so a failed create here passes silently. The catch
     * covers thrown errors such as a SecurityException.
     */
    public void mkdir_otherdevices() {

        rootPath=Environment.getExternalStorageDirectory().getPath()+"/"+getString(R.string.sdcardname);
        File f2=new File(rootPath);

        try
        {
            if (!f2.exists())
            {
                f2.mkdir(); //directory is created;
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Main folder: <sdcardname> under the public Pictures directory. The path is stored in
     * picturesPath before any check, so it is set even when creation fails. For example, with
     * sdcardname "Wishes" the path is <Pictures>/Wishes. If that folder already exists nothing
     * more happens and rootPath stays null. Only a failed mkdir leads to mkdir_otherdevices.
     */
    public void mkNewDir_SDCard() {

        picturesPath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+getString(R.string.sdcardname);
        File f=new File(picturesPath);

        if(!f.exists())
        {
            // mkdir creates a single level, so it can succeed only when the Pictures directory
            // itself already exists.
            if(f.mkdir())
            {
            }
            else
            {
                // Fall back to the storage root when the Pictures folder can't be used
                mkdir_otherdevices();
            }
        }

    }

    /**
     * Links the request made in sdcard_check to its branch in onRequestPermissionsResult; results
     * with any other code are ignored.
     */
    public static final int REQUEST_READWRITE_STORAGE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case REQUEST_READWRITE_STORAGE: {

                // Only the first result is checked, and that result is for WRITE_EXTERNAL_STORAGE
                // because it comes first in the requested array. An empty array, as from an
                // interrupted request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    mkNewDir_SDCard();

                } else {
                    // After a denial no retry happens until the next onCreate runs sdcard_check
                    // again.
                    Toast.makeText(this,"The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission",Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    /**
     * Runtime permissions start at Marshmallow (API 23); below that, permissions are granted at
     * install, so the folder is made at once. From 23 on, the folder is made right away only when
     * both read and write are already granted. Otherwise a request is sent, and the folder step
     * moves to onRequestPermissionsResult.
     */
    public void sdcard_check() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int writepermissionCheck = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readpermissionCheck=ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE);

            if (writepermissionCheck == PackageManager.PERMISSION_GRANTED &&
                    readpermissionCheck==PackageManager.PERMISSION_GRANTED) {

                mkNewDir_SDCard();

            }
            else {
                // The rationale check is true after an earlier denial that did not choose "don't
                // ask again". In that case an explanation dialog comes first, and the request is
                // sent only from its Yes button; cancelling the dialog sends no request.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                        ActivityCompat.shouldShowRequestPermissionRationale(this,
                                android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission necessary");
                    builder.setMessage("External Storage Permission is necessary to share image on social messenegers!!!");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(JNewHome.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                    REQUEST_READWRITE_STORAGE);
                        }
                    });
                    builder.create().show();

                }else {
                    // First-time path, with no explanation. After "don't ask again" this request
                    // is denied at once, which leads to the toast.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            REQUEST_READWRITE_STORAGE);
                }

            }

        }
        else {

            mkNewDir_SDCard();

        }

    }


}
