package com.valvarel.genieplanner.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.ui.utils.DpiUtils;
import com.tokenautocomplete.TokenCompleteTextView;

/**
 * Tags field of the task editor: each tag is a token chip. Text typed without picking a
 * suggestion becomes a new tag, which has no id until the server saves it.
 */
public class TagsCompleteTextView extends TokenCompleteTextView<Tag> {

    public TagsCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View getViewForObject(Tag tag) {
        TextView token = new TextView(getContext());
        token.setText(tag.getName());
        token.setTextColor(getResources().getColor(R.color.white));
        token.setBackgroundResource(R.drawable.word_button_background);
        int padding = DpiUtils.toPixels(4, getContext());
        token.setPadding(padding * 2, padding, padding * 2, padding);
        return token;
    }

    @Override
    protected Tag defaultObject(String completionText) {
        Tag tag = new Tag();
        tag.setName(completionText);
        return tag;
    }
}
