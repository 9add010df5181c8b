/*
 * Shows a list of FolderItem entries, each as a two-line row with the folder name, its metadata
 * and an icon that marks the home folder. Rows for folders with no children are drawn at half
 * opacity.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.valueobjects.FolderItem;

import java.util.ArrayList;
import java.util.List;

public class FoldersAdapter extends BaseAdapter {

    private final LayoutInflater inflater;

    private List<FolderItem> elements = new ArrayList<>();

    public FoldersAdapter(Context ctx, List<FolderItem> elements) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.elements = elements;
    }

    @Override
    public int getCount() {
        return elements.size();
    }

    @Override
    public Object getItem(int position) {
        return elements.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // Passing the parent without attaching lets the row's layout params resolve against
            // the list.
            v = inflater.inflate(R.layout.list_item_two_lines_arrow, parent, false);
        }

        FolderItem folder = elements.get(position);

        TextView nameView = (TextView) v.findViewById(R.id.primary_text);
        nameView.setText(folder.folder.getName());

        TextView metadataView = (TextView) v.findViewById(R.id.secondary_text);
        metadataView.setText(folder.getMetadata(v.getResources()));

        ImageView folderImage = (ImageView) v.findViewById(R.id.icon);
        // The home folder gets its own icon; every other folder shows the buildings icon.
        folderImage.setImageResource(folder.homeFolder ?
                R.drawable.ic_home_circle_success : R.drawable.ic_buildings_circle);

        // Alpha is set in both branches because a recycled row keeps the opacity of the row it
        // last showed.
        if (folder.getTotalNumberOfChildren() <= 0) {
            nameView.setAlpha(0.5f);
            metadataView.setAlpha(0.5f);
            folderImage.setAlpha(0.5f);
        } else {
            nameView.setAlpha(1f);
            metadataView.setAlpha(1f);
            folderImage.setAlpha(1f);
        }
        return v;
    }
}
