/*
 * Builds each suggestion row from a single avatar-with-text layout, reusing the recycled view when
 * one is supplied. A User row shows the primary text, the email and a profile picture loaded
 * asynchronously; a Team row shows the primary text, a fixed company label and a building icon.
 * Any other Suggestible gets the view back untouched, so it shows either the layout defaults or a
 * recycled row's old contents.
 */
package com.valvarel.genieplanner.ui.mentions;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.linkedin.android.spyglass.suggestions.impl.BasicSuggestionsListBuilder;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;

public class MentionsSuggestionsListBuilder extends BasicSuggestionsListBuilder {

    @Override
    public View getView(Suggestible suggestion, View convertView, ViewGroup parent, Context context,
                        LayoutInflater inflater, Resources res) {
        if (convertView == null) {
            // Inflating with attachToRoot false leaves attaching the row to the list.
            convertView = inflater.inflate(R.layout.list_item_avatar_with_text, parent, false);
        }
        // Both branches write all three child views, so a recycled row never keeps text or an icon
        // from its previous item.
        if (suggestion instanceof User) {
            User u = (User) suggestion;
            ((TextView) convertView.findViewById(R.id.primary_text))
                    .setText(u.getSuggestiblePrimaryText());
            ((TextView) convertView.findViewById(R.id.secondary_text))
                    .setText(u.getEmail());
            // The picture is loaded after the texts are set, so the row shows a placeholder until
            // the download finishes.
            ProfilePictureLoader.loadProfilePicture((ImageView) convertView.findViewById(R.id.icon),
                    u.getProfilePictureMediumUrl());
        } else if (suggestion instanceof Team) {
            Team t = (Team) suggestion;
            ((TextView) convertView.findViewById(R.id.primary_text))
                    .setText(t.getSuggestiblePrimaryText());
            ((TextView) convertView.findViewById(R.id.secondary_text))
                    .setText(R.string.company);
            ((ImageView) convertView.findViewById(R.id.icon))
                    .setImageResource(R.drawable.ic_buildings_circle);
        }
        return convertView;
    }
}
