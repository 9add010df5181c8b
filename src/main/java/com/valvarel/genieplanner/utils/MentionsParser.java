/*
 * Replaces mention tokens of the form @#type{id} in comment text with the names of the matching
 * mentions held by the beat contents.
 */
package com.valvarel.genieplanner.utils;

import android.text.TextUtils;

import com.valvarel.genieplanner.data.entities.BeatContents;
import com.valvarel.genieplanner.data.entities.Mention;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MentionsParser {
    /**
     * Group 1 captures the mention type and group 2 the id, which is parsed as a long.
     */
    private static final String MENTIONS_REGEX = "@#(\\w+?)\\{(.+?)\\}";

    public MentionsParser() {
    }

    public String decodeMentions(BeatContents content) {
        return decodeString(content, content.getCommentText());
    }

    public String decodeMentionsInCustomString(BeatContents contents, String custom) {
        return TextUtils.isEmpty(custom) ? "" : decodeString(contents, custom);
    }

    private String decodeString(BeatContents contents, String content) {

        String out = content;
        try {
            // With no mentions on the contents, the text is returned unchanged, tokens included.
            if (contents.getMentions() != null && !contents.getMentions().isEmpty()) {
                String regex = MENTIONS_REGEX;
                Pattern p = Pattern.compile(regex);
                Matcher m = p.matcher(content);

                // Each pass replaces only the first token and rescans the new text; for example Hi
                // @#user{42}, with user 42 named Design, becomes Hi Design, a token with no
                // matching mention is removed, and quoteReplacement keeps $ or backslash in names
                // literal.
                while (m.find()) {
                    Mention mention = contents.getMentionForTypeAndId(m.group(1), Long.parseLong(m.group(2)));
                    out = m.replaceFirst(mention != null ? Matcher.quoteReplacement(mention.getName()) : "");
                    m = p.matcher(out);
                }
            }
        } catch (NumberFormatException ignored) {
            // an unparsable id leaves the text undecoded
            return content;
        }
        return out;
    }
}
