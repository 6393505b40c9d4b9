/*
 * Base for the section screens: each subclass passes its picture resource ids to the constructor,
 * and the fragment shows them in a three-column grid labelled Share 1, Share 2 and so on. A tap on
 * cell n decodes picture n and writes it as a PNG, named after its resource entry, into the folder
 * from SDPathChecker.DirectoryPath. It then sends a content URI for that file through a share
 * chooser. If writing fails, a toast is shown and no share starts.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * A section: a grid of its own pictures. A tap writes the picture as a PNG file into the folder
 * that SDPathChecker names and shares it.
 */
public abstract class SectionFragment extends Fragment {

    /**
     * Read again by the click handler, which indexes it by grid position, so the grid must list
     * exactly these entries in this order.
     */
    private final int[] pictures;

    SectionFragment(int... pictures) {
        this.pictures = pictures;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<String> labels = new ArrayList<String>();
        ArrayList<Integer> images = new ArrayList<Integer>();
        for (int i = 0; i < pictures.length; i++) {
            labels.add("Share " + (i + 1));
            images.add(pictures[i]);
        }

        GridView gd = new GridView(getActivity());
        gd.setNumColumns(3);
        gd.setAdapter(new GridViewAdapter_H(getActivity(), labels, images));
        gd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sharePicture(pictures[position]);
            }
        });
        return gd;
    }

    /**
     * The folder is missing when storage was refused: then the user is told, and nothing is sent.
     */
    public void sharePicture(int picture) {
        // The name is the resource entry name, so picture n2 becomes n2.png, and sharing it again
        // overwrites the earlier file.
        File file = new File(SDPathChecker.DirectoryPath(getActivity()), getResources().getResourceEntryName(picture) + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            BitmapFactory.decodeResource(getResources(), picture).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        }
        catch (IOException e) {
            Toast.makeText(getActivity(), "The picture could not be saved. Please allow the app to use your storage.", Toast.LENGTH_LONG).show();
            return;
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        // The authority is the package name plus .fileprovider and must match a provider declared
        // for the app; the read grant lets the receiving app open the URI.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share picture"));
    }
}
