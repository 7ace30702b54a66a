/*
 * Turns bottom-sheet menu options into Option descriptors, copying each id and text and keeping
 * their order. The result list is presized to the input's size.
 */
package eu.pelravex.vas.menu3;

import java.util.ArrayList;
import java.util.List;

import app.events5.Option;

import kotlin.collections.CollectionsKt;

public final class ItemConverter {
	public static final List<Option> toDescriptors(List<BottomSheetMenu.MenuOption> options) {
		ArrayList<Option> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
		for (BottomSheetMenu.MenuOption option : options) {
			result.add(new Option(option.getId(), option.getText()));
		}
		return result;
	}
}
