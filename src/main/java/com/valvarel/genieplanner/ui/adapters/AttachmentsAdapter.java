/*
 * Supplies a list of Attachment entities to an AdapterView. Each row shows the display file name,
 * a thumbnail loaded by Picasso or a transparent image, and a readable file size. Rows are
 * recycled through convertView, and item ids come from each attachment's own id. setAttachments
 * only swaps the list reference, so the view changes only after notifyDataSetChanged is called.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.utils.FileUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AttachmentsAdapter extends BaseAdapter {

    /**
     * getCount, getItem, getItemId and getView all read this list directly, so position must lie
     * in 0 to size minus 1.
     */
    private List<Attachment> attachments;

    private LayoutInflater inflater;

    private Context context;

    public AttachmentsAdapter(Context context, List<Attachment> attachments) {
        this.attachments = attachments;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return attachments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return attachments.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false applies the parent's layout params
            // without adding the row twice.
            convertView = inflater.inflate(R.layout.list_item_package_attachments, parent, false);
        }

        Attachment attachment = attachments.get(position);
        TextView fileName = (TextView) convertView.findViewById(R.id.file_name);
        fileName.setText(FileUtils.getDisplayedFileName(context, attachment));

        ImageView imageThumbnail = (ImageView) convertView.findViewById(R.id.image_thumbnail);
        // Cancels any pending load on a recycled ImageView, so a previous row's thumbnail cannot
        // arrive after this row is bound.
        Picasso.with(imageThumbnail.getContext()).cancelRequest(imageThumbnail);
        if (!TextUtils.isEmpty(attachment.getThumbnailUrl())) {
            Picasso.with(imageThumbnail.getContext()).load(attachment.getThumbnailUrl()).into(imageThumbnail);
        } else {
            // A null or empty thumbnail URL clears the image, so a recycled row does not keep the
            // previous attachment's thumbnail.
            imageThumbnail.setImageResource(android.R.color.transparent);
        }

        TextView fileSize = (TextView) convertView.findViewById(R.id.file_size);
        fileSize.setText(FileUtils.getReadableFileSize(attachment.getFileSize()));

        return convertView;
    }

    /**
     * Replaces the list without notifying observers.
     */
    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

}
