/*
 * Lists a folder's mixed contents: String entries become section headers, FolderItem entries
 * become subfolder rows, and any other entry is treated as an Attachment file row. getItemViewType
 * picks the type from the entry's class, and getView inflates either the header layout or the
 * shared two-line layout and fills it for that type. Headers are disabled; folder and file rows
 * are enabled and carry the folder or attachment id as their view tag.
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
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.valueobjects.FolderItem;
import com.valvarel.genieplanner.utils.DateTimeUtils;
import com.valvarel.genieplanner.utils.FileUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class FolderContentsAdapter extends BaseAdapter {

    private static final int ITEM_VIEW_TYPE_SEPARATOR = 0;

    private static final int ITEM_VIEW_TYPE_FILE = 1;

    private static final int ITEM_VIEW_TYPE_FOLDER = 2;

    /**
     * Ids run from 0 to 2, so the count is the highest id plus one.
     */
    private static final int ITEM_VIEW_TYPE_COUNT = ITEM_VIEW_TYPE_FOLDER + 1;

    private final LayoutInflater inflater;

    private Context context;

    /**
     * Holds String headers, FolderItem subfolders and attachments in display order; the
     * constructor replaces this default with the caller's list.
     */
    private List<Object> elements = new ArrayList<>();

    public FolderContentsAdapter(Context ctx, List<Object> elements) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = ctx;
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
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only header rows are disabled; the list asks row by row because areAllItemsEnabled
        // returns false.
        return getItemViewType(position) == ITEM_VIEW_TYPE_FOLDER ||
                getItemViewType(position) == ITEM_VIEW_TYPE_FILE;
    }

    @Override
    public int getViewTypeCount() {
        return ITEM_VIEW_TYPE_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof String) {
            return ITEM_VIEW_TYPE_SEPARATOR;
        } else if (item instanceof FolderItem) {
            return ITEM_VIEW_TYPE_FOLDER;
        }
        // Anything that is neither a String nor a FolderItem counts as a file, and getView casts
        // it to Attachment.
        return ITEM_VIEW_TYPE_FILE;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        int type = getItemViewType(position);

        View v = convertView;
        if (convertView == null) {
            if (type == ITEM_VIEW_TYPE_SEPARATOR) {
                v = inflater.inflate(R.layout.list_item_left_padded_header, null);
            } else {
                // Folder and file rows share this layout and differ only in the data bound to it.
                v = inflater.inflate(R.layout.list_item_two_lines_arrow, null);
            }
        }

        if (type == ITEM_VIEW_TYPE_FILE) {
            initializeAttachmentView((Attachment) item, v);
        } else if (type == ITEM_VIEW_TYPE_FOLDER) {
            initializeFolderView((FolderItem) item, v);
        } else {
            TextView nameView = (TextView) v.findViewById(R.id.header_name);
            // The header text is the entry's String value.
            nameView.setText(String.valueOf(item));
        }
        return v;
    }

    private void initializeAttachmentView(Attachment a, View v) {
        TextView nameView = (TextView) v.findViewById(R.id.primary_text);
        TextView metadataView = (TextView) v.findViewById(R.id.secondary_text);
        ImageView previewView = (ImageView) v.findViewById(R.id.icon);

        nameView.setText(FileUtils.getDisplayedFileName(context, a));
        // The second line reads as the long-form update date, a dash, then the readable file size.
        String metadata = String.format("%s - %s",
                DateTimeUtils.formatLongDate(a.getUpdatedAt()),
                FileUtils.getReadableFileSize(a.getFileSize()));
        metadataView.setText(metadata);

        // Cancels any pending load for this possibly recycled image view, so a late image meant
        // for an earlier row cannot land here.
        Picasso.with(previewView.getContext()).cancelRequest(previewView);
        // Only attachments an ImageView can show get a thumbnail; the others show a generic file
        // icon.
        if (a.isSupportedByImageView()) {
            Picasso.with(previewView.getContext())
                    .load(a.getThumbnailUrl())
                    .placeholder(android.R.color.transparent)
                    .into(previewView);
        } else {
            previewView.setImageResource(R.drawable.ic_file_generic_warmgrey5);
        }
        // set ID as tag
        v.setTag(a.getId());
    }

    private void initializeFolderView(FolderItem f, View v) {
        TextView nameView = (TextView) v.findViewById(R.id.primary_text);
        TextView metadataView = (TextView) v.findViewById(R.id.secondary_text);
        ImageView folderImage = (ImageView) v.findViewById(R.id.icon);

        nameView.setText(f.folder.getName());
        metadataView.setText(f.getMetadata(v.getResources()));

        folderImage.setImageResource(R.drawable.ic_folder_circle);

        // set ID as tag
        v.setTag(f.folder.getId());

        // Empty folders are drawn at half opacity; the else branch restores full opacity because a
        // recycled view may come from a dimmed row.
        if (f.getTotalNumberOfChildren() <= 0) {
            nameView.setAlpha(0.5f);
            metadataView.setAlpha(0.5f);
            folderImage.setAlpha(0.5f);
        } else {
            nameView.setAlpha(1f);
            metadataView.setAlpha(1f);
            folderImage.setAlpha(1f);
        }
    }
}
