/*
 * Returns the image folder path that JNewHome sets up. It gives the folder under public Pictures
 * if that folder exists; otherwise it gives the path under the storage root, without checking that
 * this one exists.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SDPathChecker {

    /**
     * Static, so it keeps the last computed path between calls. If the lookup throws, the earlier
     * value is returned, or null on first use.
     */
    static String dpath;

    public static String DirectoryPath(Context context) {
        String path =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+context.getString(R.string.sdcardname);
        File f=new File(path);

        try {
            if(f.exists()) {
                dpath=path;
            }
            else {
                dpath=Environment.getExternalStorageDirectory().getPath()+
                        "/"+context.getString(R.string.sdcardname);
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
        return dpath;
    }
}
