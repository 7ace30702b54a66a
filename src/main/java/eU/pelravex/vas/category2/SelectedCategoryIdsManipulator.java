/*
 * Writes the selected category ids as a string-list extra, and reads them back from an intent or a
 * bundle under the same key.
 */
package eu.pelravex.vas.category2;

import android.content.Intent;
import android.os.Bundle;

import eu.pelravex.vas.extras.StringListExtra;

import java.util.Collections;
import java.util.List;

public class SelectedCategoryIdsManipulator extends StringListExtra {

	/**
	 * The constructor and both readers must use this same key; its text does not match the class
	 * name.
	 */
	private static final String KEY = "SelectedCategoriesIdsListManipulator.KEY";

	public SelectedCategoryIdsManipulator(List<String> value) {
		// A null list is stored as an empty list, so an extra written here never holds null.
		super(KEY, value == null ? Collections.<String>emptyList() : value);
	}

	public static List<String> fromIntent(Intent data) {
		return StringListExtra.getStringListExtra(data, SelectedCategoryIdsManipulator.KEY);
	}

	public static List<String> fromBundle(Bundle extras) {
		return StringListExtra.getStringList(extras, SelectedCategoryIdsManipulator.KEY);
	}

}
