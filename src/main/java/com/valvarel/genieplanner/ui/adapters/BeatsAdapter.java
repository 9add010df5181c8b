/*
 * Binds a list of beat components to list rows, one row per beat. For each position, getView
 * inflates or reuses a row and asks BeatsParser for the title, description, background colour and
 * icon. It then fills in the author line, the avatar and an optional date header. Date headers
 * appear only at positions listed in the threshold indices the caller supplies, so that list must
 * follow the order of the beats list. Live beats newer than the last read id in the shared
 * BeatStatus get a highlighted background.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.BeatStatus;
import com.valvarel.genieplanner.data.entities.IBeatComponent;
import com.valvarel.genieplanner.data.entities.LiveBeat;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.utils.BeatsParser;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BeatsAdapter extends BaseAdapter {
    private final List<IBeatComponent> beats;
    private final BeatStatus beatStatus;
    /**
     * Positions that start a new date group; configureDateHeader shows a header above exactly
     * these rows.
     */
    private final List<Integer> thresholdIndices;

    private final UserManager userManager;
    private final LayoutInflater inflater;
    private final BeatsParser beatsParser;
    private Context context;

    public BeatsAdapter(Context context, UserManager userManager, GeniePlannerPreferences preferences, List<IBeatComponent> beats,
                        BeatStatus beatStatus, List<Integer> dateThresholdIndices) {
        this.context = context;
        this.userManager = userManager;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.beats = beats;
        this.beatStatus = beatStatus;
        this.thresholdIndices = dateThresholdIndices;
        this.beatsParser = new BeatsParser(context, userManager, preferences);
    }

    @Override
    public int getCount() {
        return beats.size();
    }

    @Override
    public Object getItem(int i) {
        return beats.get(i);
    }

    private void configureDateHeader(View rootView, Date date, int position) {
        TextView dateHeader = (TextView) rootView.findViewById(R.id.date_group_header);

        // The header is both shown and hidden here because rows are recycled; without the GONE
        // branch a reused row would keep a stale header.
        if (thresholdIndices.contains(position)) {
            dateHeader.setVisibility(View.VISIBLE);
            long currentDateLong = Calendar.getInstance().getTime().getTime();
            // A minimum resolution of one day (24*60*60*1000 = 86,400,000 ms) keeps the header at
            // day level, such as yesterday, instead of hours or minutes, and the flags add
            // weekday, date and year when a date is written out.
            String dateString = DateUtils.getRelativeTimeSpanString(date.getTime(), currentDateLong, 24 * 60 * 60 * 1000,
                    DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_WEEKDAY).toString();
            dateHeader.setText(dateString);
        } else {
            dateHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.list_item_beats, parent, false);
        }

        IBeatComponent currentBeat = beats.get(position);
        BeatsParser.BeatParsedData parsedData = beatsParser.parseBeat(currentBeat, rowView.getResources());

        configureDateHeader(rowView, currentBeat.getCreatedAt(), position);
        TextView timeSince = (TextView) rowView.findViewById(R.id.time_since);
        String byText = context.getResources().getString(R.string.by);
        String commaSpace = ", ";
        // Unlike the header, this uses the default resolution, so it can read in minutes or hours,
        // giving text such as "By <actor>, 3 hours ago".
        String relativeTime = DateUtils.getRelativeTimeSpanString(currentBeat.getCreatedAt().getTime()).toString();
        String actor = currentBeat.getBeat().getContent().getActorFullName();
        String actorAndTime = byText + " " + actor + commaSpace + relativeTime;
        timeSince.setText(actorAndTime);

        ((TextView) rowView.findViewById(R.id.title)).setText(parsedData.title);
        ((TextView) rowView.findViewById(R.id.content)).setText(parsedData.description);

        ImageView avatar = (ImageView) rowView.findViewById(R.id.user_profile_picture);
        // Beats without a user id get the placeholder avatar; setting it in the else branch also
        // replaces a picture left on a recycled row.
        if (currentBeat.getBeat().getUserId() != null) {
            String userId = Long.toString(currentBeat.getBeat().getUserId());
            User user = userManager.getUser(Integer.parseInt(userId));
            String url = userManager.getUserPictureUrl(user);

            ProfilePictureLoader.loadProfilePicture(avatar, url);
        } else {
            avatar.setImageResource(R.drawable.ab_profile_placeholder_mini);
        }

        ImageView beatBackground = (ImageView) rowView.findViewById(R.id.beat_background);
        beatBackground.setColorFilter(parsedData.backgroundColor, PorterDuff.Mode.MULTIPLY);

        ImageView beatIcon = (ImageView) rowView.findViewById(R.id.beat_icon);
        // icon may be null; a null hides the icon view instead of leaving the previous row's image
        // showing.
        if (parsedData.icon != null) {
            beatIcon.setImageResource(parsedData.icon);
            beatIcon.setVisibility(View.VISIBLE);
        } else {
            beatIcon.setVisibility(View.GONE);
        }

        // -1 means no comparison: only LiveBeat rows read the last read id, so other beat kinds
        // are never highlighted.
        double beatStatusLiveBeatId = -1d;
        if (currentBeat instanceof  LiveBeat) {
            beatStatusLiveBeatId = beatStatus.getLastReadLiveBeatId();
        }

        // Unread live beats get the warm grey background: with last read id 40, a beat with id 42
        // is highlighted and one with id 40 is not. Resource id 0 removes the background, which
        // clears a highlight from a recycled row.
        int backgroundColor = beatStatusLiveBeatId >= 0 && currentBeat.getId() > beatStatusLiveBeatId
                ? R.color.warm_grey_1 : 0;
        rowView.setBackgroundResource(backgroundColor);

        return rowView;
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes when the list changes.
        return i;
    }
}
