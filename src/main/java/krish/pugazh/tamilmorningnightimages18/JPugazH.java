/*
 * Builds and shows the about dialog. The version line comes from the package manager, followed by
 * the about string and the contact lines, with addresses made tappable. The text goes into the
 * aboutbox layout, or into a plain TextView when inflating throws.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

public class JPugazH {

  TextView tb;


    /**
     * Reads the versionName of this app's own package. Any failure, such as NameNotFoundException,
     * gives "Unknown" instead of passing the exception on.
     */
    static String VersionName(Context context){
        String vname="";
        try{
            vname=context.getPackageManager().getPackageInfo(context.getPackageName(),0).versionName;
        }
        catch(Exception e)
        {
            vname="Unknown";
        }
        return vname;
    }

    public static void show(Activity activity){

        TextView tv;
        LayoutInflater inflater;
        View layout;
        AlertDialog.Builder dialog;

        SpannableString pgaz=new SpannableString("\n"+activity.getString(R.string.about)+"\nDeveloped by\n\t  Example Studio"+
               "\n\nEmail support at\n\t  support@studio.example");

        try {
            inflater = activity.getLayoutInflater();
            layout = inflater.inflate(R.layout.aboutbox,activity.findViewById(R.id.sc));
            tv=layout.findViewById(R.id.abt);
        }
        catch(Exception e){
            // A bare TextView then serves as both the text target and the dialog content, so the
            // dialog still appears.
            tv=new TextView(activity);
            layout=tv;
        }

        // setText comes first and append after it, so the version line sits above the about text.
        tv.setText(Html.fromHtml("<b><font color=#BFFF00>" +"\t\t\t\t\t\t  Version "+VersionName(activity)+ "</font></b>"));

        tv.append(pgaz);

        // Linkify.ALL turns the email address and any web address in the text into tappable links.
        Linkify.addLinks(tv,Linkify.ALL);

        dialog=new AlertDialog.Builder(activity);

        dialog.setTitle(Html.fromHtml("<b><font color=#136ad5>"+activity.getString(R.string.app_name)+"</font></b>"));
        dialog.setCancelable(true);
        dialog.setIcon(R.mipmap.hindigmwishes);
        // With a null listener, OK only dismisses the dialog.
        dialog.setPositiveButton("OK",null);
        dialog.setView(layout);
        dialog.show();

    }


}
