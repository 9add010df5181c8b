/*
 * Extends the library's Suggestible contract with a second text line and an icon URL.
 */
package com.valvarel.genieplanner.ui.mentions;

import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;

public interface TextWithIconSuggestible extends Suggestible {

    String getSuggestibleAdditionalText();

    String getIconUrl();

}
