/*
 * Shows drawing documents in a ListView, one row per Document, with its number, latest revision
 * number and title, and a thumbnail or generic file icon. Rows whose document has no latest
 * revision, or whose revision has no attachment, are disabled, so only rows with a file behind
 * them can be tapped.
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
import com.valvarel.genieplanner.data.entities.Document;
import com.valvarel.genieplanner.data.entities.DocumentRevision;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class DrawingsAdapter extends BaseAdapter {

    private List<Document> elements = new ArrayList<>();
    private final LayoutInflater inflater;


    public DrawingsAdapter (Context context, List<Document> elements) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.elements = elements;
    }

    @Override
    public int getCount () {
        return this.elements.size();
    }

    @Override
    public Object getItem ( int i ) {
        return elements.get(i);
    }

    @Override
    public boolean isEnabled ( int position ) {
        Document drawing = elements.get(position);
        // Both a latest revision and an attachment on it are needed for the row to be enabled.
        return drawing.getLatestRevision() != null && drawing.getLatestRevision().getAttachment() != null;
    }

    @Override
    public boolean areAllItemsEnabled () {
        // Returning false makes the ListView ask isEnabled for each row instead of treating every
        // row as enabled.
        return false;
    }

    @Override
    public long getItemId ( int position ) {
        return (long) position;
    }

    @Override
    public View getView ( int position, View view, ViewGroup viewGroup ) {
        if ( view == null) {
            view = this.inflater.inflate(R.layout.list_item_drawings, viewGroup, false);
        }

        // Get the data item for this position
        final Document drawing = elements.get(position);

        final TextView drawingNumber = (TextView) view.findViewById(R.id.document_number);
        drawingNumber.setText(drawing.getNumber());

        TextView drawingRevision = (TextView) view.findViewById(R.id.document_revision);
        TextView drawingTitle = (TextView) view.findViewById(R.id.title);


        Attachment attachment = null;
        final DocumentRevision latestRevision = drawing.getLatestRevision();
        // Visibility is set back to VISIBLE because a recycled row may have had these views
        // hidden.
        if (latestRevision != null) {
            drawingRevision.setText(
                    view.getResources().getString(R.string.drawings_revision_number, latestRevision.getNumber())
            );
            drawingTitle.setText(latestRevision.getTitle());
            drawingRevision.setVisibility(View.VISIBLE);
            drawingTitle.setVisibility(View.VISIBLE);
            attachment = latestRevision.getAttachment();
        } else {
            drawingRevision.setVisibility(View.GONE);
            drawingTitle.setVisibility(View.GONE);
        }

        // Picasso placeholders
        final ImageView icon = (ImageView) view.findViewById(R.id.icon);
        // Cancels any pending load left on a recycled row so an old thumbnail cannot land on this
        // one.
        Picasso.with(icon.getContext()).cancelRequest(icon);

        // Only attachments the image view can show get a thumbnail load, with the generic icon
        // shown while it loads; every other row gets the generic icon directly.
        if (attachment != null && attachment.isSupportedByImageView()) {
            final String thumbnailUrl = attachment.getThumbnailUrl();
            Picasso.with(icon.getContext())
                    .load(thumbnailUrl)
                    .placeholder(R.drawable.ic_file_generic_warmgrey5)
                    .into(icon);
        } else {
            icon.setImageResource(R.drawable.ic_file_generic_warmgrey5);
        }

        return view;
    }

}
