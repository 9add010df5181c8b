/*
 * Provides mention suggestions and mention encoding for comment screens built on this base
 * activity. As the user types a mention query, onQueryReceived filters the project's users and
 * teams and pushes both result sets into the comment view; getCommentWithEncodedMentions later
 * turns each inserted mention into plain text. projectUsers, projectTeams and comments are never
 * assigned here, so subclasses must set them before either method runs.
 */
package com.valvarel.genieplanner.ui.activities;

import android.text.Editable;

import com.valvarel.genieplanner.data.entities.IBaseHashedEntity;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.mentions.MentionsPopupTextView;
import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;

import io.realm.internal.RealmObjectProxy;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class MentionsActivity extends BaseActivity implements QueryTokenReceiver {
    private static final String MENTIONS_USERS = "mentions-users";
    private static final String MENTIONS_TEAMS = "mentions-teams";

    @Inject UserManager userManager;
    @Inject TeamsManager teamsManager;
    @Inject ProjectMembersManager projectMembersManager;

    protected MentionsPopupTextView comments;

    protected List<User> projectUsers;
    protected List<Team> projectTeams;

    /**
     * Keywords are lowercased before filtering; both results are delivered at once, and the
     * returned bucket names match the ones used for delivery.
     */
    @Override public List<String> onQueryReceived(QueryToken queryToken) {
        List<String> buckets = Arrays.asList(MENTIONS_USERS, MENTIONS_TEAMS);

        String keywords = queryToken.getKeywords();
        keywords = keywords.toLowerCase();

        List<User> suggestedUsers = userManager.filterUsers(keywords, projectUsers);
        List<Team> suggestedTeams = teamsManager.filterTeams(keywords, projectTeams);

        SuggestionsResult userResult = new SuggestionsResult(queryToken, suggestedUsers);
        SuggestionsResult teamResult = new SuggestionsResult(queryToken, suggestedTeams);

        comments.onReceiveSuggestionsResult(userResult, MENTIONS_USERS);
        comments.onReceiveSuggestionsResult(teamResult, MENTIONS_TEAMS);

        return buckets;
    }

    protected String getCommentWithEncodedMentions() {
        Editable editable = comments.getText();
        StringBuilder plainTextMentionsComment = new StringBuilder(editable.toString());
        List<MentionSpan> spans = comments.getMentionSpans();

        // Walks the spans from last to first: with spans in text order, each replacement only
        // changes text after the earlier spans, so their offsets, read from the unchanged
        // editable, still match the builder. For "hi Ann and Bob", Bob (11-14) is replaced first,
        // then Ann (3-6).
        for (int i = spans.size() - 1; i >= 0; --i) {
            MentionSpan span = spans.get(i);
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);

            IBaseHashedEntity mention = (IBaseHashedEntity) span.getMention();
            // Realm proxies subclass the entity, so the superclass gives the real entity name; a
            // User with id 7 becomes "@#user{7}".
            Class entityClass = mention instanceof RealmObjectProxy ? mention.getClass().getSuperclass() : mention.getClass();

            String spanText = String.format("@#%s{%s}", entityClass.getSimpleName().toLowerCase(), mention.getId());
            plainTextMentionsComment.replace(spanStart, spanEnd, spanText);
        }

        return plainTextMentionsComment.toString();
    }
}
