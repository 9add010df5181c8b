/*
 * Renders AuditTrail Realm records as list rows. Each row shows how long ago the record was
 * created, text built by AuditTrailParser, an author label, the acting user's profile picture, and
 * a horizontal carousel of the record's attachments. Users are looked up by id through
 * UserManager, and detached copies are kept in a per-adapter map so repeated ids skip the
 * database. Tapping a carousel tile opens FileDetailsActivity when the image viewer supports the
 * attachment and otherwise starts a download through DownloadManagerWrapper.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.AuditTrail;
import com.valvarel.genieplanner.data.entities.BeatContents;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.activities.FileDetailsActivity;
import com.valvarel.genieplanner.ui.utils.DpiUtils;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.utils.AuditTrailParser;
import com.valvarel.genieplanner.utils.DateTimeUtils;
import com.valvarel.genieplanner.utils.Log;
import com.squareup.picasso.Picasso;

import io.realm.OrderedRealmCollection;
import io.realm.RealmBaseAdapter;
import io.realm.RealmObject;

import java.util.HashMap;
import java.util.List;

public class AuditTrailAdapter extends RealmBaseAdapter {

    private static final String TAG = AuditTrailAdapter.class.getSimpleName();

    /**
     * This is the same collection passed to super, and getCount, getItem and getView read it
     * directly.
     */
    private List<AuditTrail> data;
    private LayoutInflater inflater = null;
    private final UserManager userManager;
    private DownloadManagerWrapper downloadManagerWrapper;
    private AuditTrailParser auditTrailParser;
    private Context context;
    private int lastPosition = -1;
    private Activity activity;
    /**
     * Keyed by user id and holding only values that detachEntity returned, never null. Entries are
     * only ever added, so the map lives as long as the adapter.
     */
    private HashMap<Long, User> usersHashMap = new HashMap<>();

    public AuditTrailAdapter(Activity activity, OrderedRealmCollection<AuditTrail> data,
                             UserManager userManager, DownloadManagerWrapper downloadManagerWrapper) {
        super(data);
        context = activity;
        this.activity = activity;
        this.data = data;
        this.userManager = userManager;
        this.downloadManagerWrapper = downloadManagerWrapper;
        this.auditTrailParser = new AuditTrailParser(userManager, activity);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public RealmObject getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so ids do not follow records when the collection changes
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        if (vi == null) {
            // With a null parent, the row layout's root layout attributes are not resolved against
            // the list.
            vi = inflater.inflate(R.layout.audit_trail_row, null);
        }

        AuditTrail auditTrail = data.get(position);
        TextView dateTime = (TextView) vi.findViewById(R.id.time_since);
        // getCreatedAt is dereferenced without a check, so every record needs a creation date. Its
        // epoch milliseconds feed getTimeAgo.
        dateTime.setText(DateTimeUtils.getTimeAgo(auditTrail.getCreatedAt().getTime()));

        final BeatContents item = auditTrail.getContent();
        TextView message = (TextView) vi.findViewById(R.id.content);
        message.setText(auditTrailParser.prepareAuditTrailText(auditTrail, activity.getResources()));

        // The label is chosen in order: a non-empty full name, then a non-empty email, then the
        // system actor string. For example, an empty full name with an email present shows the
        // email.
        String authorName = "";
        if (item.getActorFullName() != null && item.getActorFullName().length() > 0) {
            authorName = item.getActorFullName();
        } else if (item.getActorEmail() != null && item.getActorEmail().length() > 0) {
            authorName = item.getActorEmail();
        } else {
            authorName = context.getResources().getString(R.string.system_actor_name);
        }

        TextView authorNameTv = (TextView) vi.findViewById(R.id.author_name);
        authorNameTv.setText(authorName);

        ImageView userProfilePictureIv = (ImageView) vi.findViewById(R.id.user_profile_picture);
        // Records without a user id get the placeholder. When a user id cannot be resolved,
        // fetchUserFromCacheOrDatabase returns null and that null goes to getUserPictureUrl.
        if (auditTrail.getUserId() != null) {
            User user = fetchUserFromCacheOrDatabase(auditTrail.getUserId());
            String pictureUrl = userManager.getUserPictureUrl(user);
            ProfilePictureLoader.loadProfilePicture(userProfilePictureIv, pictureUrl);
        } else {
            userProfilePictureIv.setImageResource(R.drawable.ab_profile_placeholder_mini);
        }

        initAttachmentsGallery(vi, auditTrail.getContent());

        return vi;
    }

    /**
     * Returns the cached copy when there is one. On a miss it loads the user from Realm, detaches
     * it and caches the copy. It returns null when the user is absent or detaching yields null,
     * and because such misses are not cached, they query again on every call.
     */
    private User fetchUserFromCacheOrDatabase(Long userId) {
        User user = usersHashMap.get(userId);
        if (user != null) {
            return user;
        } else {
            Log.d("AT_CACHE", "Not found - fetching from Realm.");
            User realmObject = userManager.getUser(userId);
            if (realmObject != null) {
                User detachedEntity = userManager.detachEntity(realmObject);
                if (detachedEntity != null) {
                    usersHashMap.put(userId, detachedEntity);
                    return detachedEntity;
                }
            }
        }

        return null;
    }

    private void initAttachmentsGallery(View anchorView, BeatContents item) {
        HorizontalScrollView imageCarouselScrollView = (HorizontalScrollView) anchorView.findViewById(R.id.image_carousel_scroll_view);
        LinearLayout imageCarousel = (LinearLayout) anchorView.findViewById(R.id.image_carousel);
        // Recycled rows still hold the previous record's tiles, so the carousel is emptied before
        // anything else.
        imageCarousel.removeAllViews();
        // A null or empty attachment list hides the whole scroll view and adds no tiles.
        if (item.getAttachments() == null || item.getAttachments().isEmpty()) {
            imageCarouselScrollView.setVisibility(View.GONE);
            return;
        } else {
            imageCarouselScrollView.setVisibility(View.VISIBLE);
        }

        int size = DpiUtils.toPixels(80, context);
        for (int i = 0; i < item.getAttachments().size(); i++) {
            Attachment a = item.getAttachments().get(i);
            // Attachments that are null or have an empty URL are skipped. If every attachment is
            // skipped, the carousel stays visible but empty.
            if (a == null || TextUtils.isEmpty(a.getUrl())) {
                continue;
            }

            // A non-null thumbnail URL gives a square, center-cropped image tile. Otherwise a
            // generic tile labelled with the file extension is inflated, and both kinds use the
            // same size and side margins.
            if (a.getThumbnailUrl() != null) {
                ImageView imageView = new ImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(DpiUtils.toPixels(2, context), 0, DpiUtils.toPixels(2, context), 0);
                imageView.setLayoutParams(params);
                imageView.setAdjustViewBounds(true);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageCarousel.addView(imageView);

                Picasso.with(imageView.getContext()).load(a.getThumbnailUrl()).into(imageView);
                // The lambda captures this attachment and this tile, so each tap opens its own
                // file and animates from its own view.
                imageView.setOnClickListener(view -> openAttachmentPreview(a, imageView));
            } else {
                View itemView = inflater.inflate(R.layout.carousel_generic_file, null);
                TextView fileExtension = (TextView) itemView.findViewById(R.id.file_extension);
                fileExtension.setText(a.getFileExtension());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(DpiUtils.toPixels(2, context), 0, DpiUtils.toPixels(2, context), 0);
                itemView.setLayoutParams(params);
                imageCarousel.addView(itemView);

                itemView.setOnClickListener(view -> openAttachmentPreview(a, itemView));
            }
        }
    }

    /**
     * anchorView is the tapped tile and serves as the starting point of the opening animation.
     * When the image viewer does not support the attachment, the file is downloaded by URL under
     * its file name.
     */
    private void openAttachmentPreview(Attachment a, View anchorView) {
        if (a.isSupportedByImageView()) {
            FileDetailsActivity.startActivityWithAnimation(activity, a, anchorView);
        } else {
            downloadManagerWrapper.downloadFile(a.getUrl(), a.getFileName());
        }
    }

}
