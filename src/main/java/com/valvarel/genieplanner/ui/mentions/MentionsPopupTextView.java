/*
 * A mentions-aware edit text that shows its own suggestions in a drop-down popup anchored under
 * itself. Each constructor calls init after super, which builds the popup, its adapter and the row
 * builder, and registers this view as the library's visibility manager. Suggestion results come in
 * through onReceiveSuggestionsResult, are added to the adapter on the UI thread, and the popup is
 * shown or hidden depending on whether any rows exist. Tapping a row inserts that mention, clears
 * the adapter and closes the popup.
 */
package com.valvarel.genieplanner.ui.mentions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.suggestions.SuggestionsAdapter;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.ui.MentionsEditText;

import java.util.List;

public class MentionsPopupTextView extends MentionsEditText implements SuggestionsVisibilityManager,
        SuggestionsResultListener {

    /**
     * Created in init; every popup method here reads it, so init must have run before they are
     * called.
     */
    private ListPopupWindow mPopup;

    /**
     * Filled by onReceiveSuggestionsResult and read by the row click handler; the builder given to
     * it decides how each row looks.
     */
    private SuggestionsAdapter mSuggestionsAdapter;

    public MentionsPopupTextView(Context context) {
        super(context);
        init(context, null, 0);
    }


    public MentionsPopupTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MentionsPopupTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    /**
     * Public and unguarded, so calling it again replaces the popup, adapter and tokenizer with new
     * instances.
     */
    public void init(Context context, AttributeSet attrs, int defStyle) {
        // Setup the suggestions list widget
        mPopup = new ListPopupWindow(context, attrs, defStyle, 0);
        // ADJUST_RESIZE lets the window shrink for the keyboard instead of the keyboard covering
        // the popup.
        mPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopup.setPromptPosition(ListPopupWindow.POSITION_PROMPT_BELOW);
        mPopup.setWidth(ListPopupWindow.WRAP_CONTENT);
        mPopup.setHeight(ListPopupWindow.WRAP_CONTENT);
        MentionsSuggestionsListBuilder builder = new MentionsSuggestionsListBuilder();
        mSuggestionsAdapter = new SuggestionsAdapter(context, this, builder);
        mPopup.setAdapter(mSuggestionsAdapter);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter, and the cast assumes every adapter item is a
                // Mentionable.
                Mentionable mentionable = (Mentionable) mSuggestionsAdapter.getItem(position);
                insertMention(mentionable);
                // Clearing before dismissing means the next query starts from an empty list rather
                // than adding to stale rows.
                mSuggestionsAdapter.clear();
                dismissDropDown();
            }
        });

        // Set the Tokenizer so it knows how to tag and delete the mentions.
        WordTokenizerConfig config = new WordTokenizerConfig.Builder().build();
        // A default config is used, so the library's default mention-token rules apply.
        setTokenizer(new WordTokenizer(config));

        // Avoid placing the cursor on a mention prefix when tapping.
        setAvoidPrefixOnTap(true);

        // After this, the library's requests to show or hide suggestions arrive at
        // displaySuggestions and isDisplayingSuggestions below.
        setSuggestionsVisibilityManager(this);
    }

    @Override
    public void displaySuggestions(boolean display) {
        if (display) {
            showDropDown();
        } else {
            dismissDropDown();
        }
    }

    /**
     * Get a list of all mention spans in this text.
     */
    public List<MentionSpan> getMentionSpans() {
        return getMentionsText().getMentionSpans();
    }

    /**
     * @return true if the suggestions list is being shown, false otherwise.
     */
    @Override
    public boolean isDisplayingSuggestions() {
        return mPopup.isShowing();
    }

    /**
     * Subset of methods from ListPopupWindow.
     */
    public void showDropDown() {
        // The anchor is set lazily on the first show and then kept, so the popup always sits
        // against this view.
        if (mPopup.getAnchorView() == null) {
            mPopup.setAnchorView(this);
        }

        // Input mode is set only when the popup is closed; INPUT_METHOD_NEEDED keeps the keyboard
        // up while the list is open.
        if (!isDisplayingSuggestions()) {
            mPopup.setInputMethodMode(ListPopupWindow.INPUT_METHOD_NEEDED);
        }

        mPopup.show();
        // The popup's list view is created by show(), so this setting has to come after it.
        mPopup.getListView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }

    public void dismissDropDown() {
        mPopup.dismiss();
    }

    @Override
    public void onReceiveSuggestionsResult(final SuggestionsResult result,
                                           final String bucket) {
        // Post the UI changes to run on the main thread
        post(new Runnable() {
            @Override
            public void run() {
                if (mSuggestionsAdapter != null) {
                    mSuggestionsAdapter.addSuggestions(result, bucket, MentionsPopupTextView.this);
                }
                // The popup stays only when rows exist; a result that leaves the adapter with zero
                // items closes it.
                displaySuggestions(mSuggestionsAdapter != null && mSuggestionsAdapter.getCount() > 0);
            }
        });
    }


}
