/*
 * Stores a list of categories in a bundle under one fixed key through ParcelableListExtra, and
 * fromBundle reads the list back under the same key.
 */
package eu.pelravex.vas.category2;

import android.os.Bundle;

import eu.pelravex.vas.category.Category;
import eu.pelravex.vas.extras.ParcelableListExtra;

import java.util.Collection;
import java.util.List;

public class CategoryBundleManipulator extends ParcelableListExtra<Category> {

	/**
	 * The constructor and fromBundle share this key; changing it stops fromBundle from finding
	 * lists stored under the old key.
	 */
	private static final String KEY = "CategoryBundleManipulator.KEY";

	public CategoryBundleManipulator(Collection<? extends Category> value) {
		super(KEY, value);
	}

	public static List<Category> fromBundle(Bundle data) {
		return ParcelableListExtra.getParcelableList(data, KEY);
	}

}
