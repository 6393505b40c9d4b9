/*
 * Feeds a GridView from two parallel lists: position n pairs the label at n with the image
 * resource at n. The count comes from the label list alone, so the image list must be at least as
 * long. Each cell is inflated once from grid_item and then reused, with its picture and text reset
 * on every bind.
 */
package krish.pugazh.tamilmorningnightimages18;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Grid cells of the menu and the sections: cell n shows picture n with label n.
 */
public class GridViewAdapter_H extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<String> labels;
    private ArrayList<Integer> images;

    public GridViewAdapter_H(Context context, ArrayList<String> labels, ArrayList<Integer> images) {
        inflater = LayoutInflater.from(context);
        this.labels = labels;
        this.images = images;
    }

    @Override
    public int getCount() {
        return labels.size();
    }

    /**
     * Returns the label, which MenuFragment's click handler matches.
     */
    @Override
    public Object getItem(int position) {
        return labels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps its old picture and text until the two setters below overwrite
        // them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.img)).setImageResource(images.get(position));
        ((TextView) convertView.findViewById(R.id.label)).setText(labels.get(position));
        return convertView;
    }
}
