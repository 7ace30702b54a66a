/*
 * Stores search text in an intent or bundle under one fixed key, shared by the writing constructor
 * and both readers.
 */
package search3;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.StringExtra;

public class SearchTextExtra extends StringExtra {
    private static final String SEARCH_TEXT_KEY = "SearchTextManipulator.search_text";

    public SearchTextExtra(String initialText) {
        super(SEARCH_TEXT_KEY, initialText);
    }

    public static String fromIntent(Intent in) {
        return StringExtra.getStringExtra(in, SEARCH_TEXT_KEY);
    }

    public static String fromBundle(Bundle bundle) {
        return StringExtra.getString(bundle, SEARCH_TEXT_KEY);
    }
}
