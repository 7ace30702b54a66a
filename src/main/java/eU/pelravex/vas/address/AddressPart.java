/*
 * Address fields used as template placeholders, each with a key string and an importance rank.
 * importanceComparator orders them by that rank: STREET 1, TOWN 2, BUILDING_NO 3.
 */
package eu.pelravex.vas.address;

import java.util.Comparator;

import app.text10.TemplateFormatter;

public enum AddressPart implements TemplateFormatter.Placeholder {
	STREET("${street}", 1),
	BUILDING_NO("${buildingno}", 3),
	TOWN("${town}", 2);

	private final String text;
	private final int importance;

	AddressPart(String text, int imp) {
		this.text = text;
		importance = imp;
	}

	public static Comparator<AddressPart> importanceComparator() {
		return (first, second) -> AddressPart.compareImportance(first, second);
	}

	@Override
	public String key() {
		return text;
	}

	/**
	 * Example: (STREET, TOWN) gives 1 < 2, so -1; (TOWN, STREET) is neither smaller nor the same
	 * part, so 1.
	 */
	private static int compareImportance(AddressPart first, AddressPart second) {
		if (first.importance < second.importance) {
			return -1;
		} else if (first == second) {
			return 0;
		} else {
			return 1;
		}
	}
}
