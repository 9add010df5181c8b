/*
 * Checks how an audit trail reply is parsed, prepared and stored, and how mentions in comment text
 * are turned into names. Before each test the default Realm is emptied and one attachment, id 7,
 * is stored, so the first test sees one known and one unknown attachment id. That test parses a
 * compare_all reply with the back end's Gson settings, passes it through prepareAuditTrailContents
 * and then synchronizeComparedEntities, and reads the entry back with findByProject(100). The
 * second test only parses a content object and decodes its mentions.
 */
package com.valvarel.genieplanner.network.parsers;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.data.dao.AttachmentsDao;
import com.valvarel.genieplanner.data.dao.AuditTrailDao;
import com.valvarel.genieplanner.data.dao.RealmTestSupport;
import com.valvarel.genieplanner.data.dto.compare.response.GetAuditTrailCompareAllResponseDto;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.BeatContents;
import com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap;
import com.valvarel.genieplanner.utils.MentionsParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valvarel.genieplanner.data.dao.RealmTestSupport.GSON;
import static com.valvarel.genieplanner.data.dao.RealmTestSupport.fromJson;
import static org.junit.Assert.assertEquals;

/**
 * An audit trail as the package screen loads it: compare_all reply, content preparation, storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = GeniePlannerApplication.class)
public class AuditTrailParsingTest {
    /**
     * Used for all three steps of the first test: preparing the parsed reply, storing it and
     * reading it back.
     */
    private final AuditTrailDao auditTrailDao = new AuditTrailDao();

    @Before
    public void setUp() {
        RealmTestSupport.emptyDefaultRealm();
        // Stored before each test so that attachments_ids [7, 8] resolve to one stored attachment
        // named plan.pdf and one id with nothing stored.
        new AttachmentsDao().saveSync(fromJson("{'id': 7, 'hash': 'a', 'file_name': 'plan.pdf'}", Attachment.class));
    }

    @Test
    public void changesSentAsJsonTextAreStoredAsKeyValueLists() {
        // "changes" is a string holding JSON text, not an object, and "changed" is the string
        // "null", not a JSON null; the test expects the first to become three key/value pairs and
        // the second to become none.
        String reply = "{\"audit_trails\": [{\"id\": 1, \"hash\": \"h\", \"item_id\": 100, \"action\": \"update\","
                + " \"content\": {\"name\": \"Pour\", \"attachments_ids\": [7, 8],"
                + " \"changes\": \"{\\\"name\\\": \\\"Pour slab\\\", \\\"milestone\\\": true, \\\"working_week_length\\\": 5}\","
                + " \"changed\": \"null\"}}], \"deleted_audit_trails\": []}";
        // The parsed reply is prepared before it is stored, in the same order the package screen
        // loads it.
        auditTrailDao.synchronizeComparedEntities(auditTrailDao.prepareAuditTrailContents(
                GSON.fromJson(reply, GetAuditTrailCompareAllResponseDto.class)));

        BeatContents content = auditTrailDao.findByProject(100).get(0).getContent();
        // Values come back as text in the order they appear in the JSON text: the boolean true as
        // "true" and the number 5 as "5".
        assertEquals(Arrays.asList("name=Pour slab", "milestone=true", "working_week_length=5"),
                pairs(content.getChangesMap()));
        // The string "null" gives an empty list rather than a failure.
        assertEquals(0, content.getChangedMap().size());
        // attachment 8 is not stored yet: one carrying only its id stands in for it
        assertEquals(2, content.getAttachments().size());
        // Attachments keep the order of attachments_ids: 7 comes first and carries the file name
        // stored in setUp, then 8 carries only its id.
        assertEquals("plan.pdf", content.getAttachments().get(0).getFileName());
        assertEquals(8, content.getAttachments().get(1).getId());
    }

    @Test
    public void mentionsAreReplacedByTheMentionedNames() {
        // @#user{42} is matched through user_id and @#team{3} through team_id; @#user{99} has no
        // mention entry and is expected to disappear, which gives "Hi Ann and Masons!".
        BeatContents content = fromJson("{'comment_text': 'Hi @#user{42} and @#team{3}@#user{99}!', 'mentions': ["
                + "{'id': 1, 'name': 'Ann', 'user_id': 42}, {'id': 2, 'name': 'Masons', 'team_id': 3}]}", BeatContents.class);
        assertEquals("Hi Ann and Masons!", new MentionsParser().decodeMentions(content));
    }

    /**
     * Flattens each entry to "key=value", keeping the list's order, so that a whole list can be
     * checked with one assertEquals.
     */
    private static List<String> pairs(List<StringStringMap> list) {
        List<String> pairs = new ArrayList<>();
        for (StringStringMap entry : list) pairs.add(entry.getKey() + "=" + entry.getValue());
        return pairs;
    }
}
