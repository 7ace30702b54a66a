/*
 * Lists the two attachment kinds, each carrying a type string equal to its constant name.
 */
package eu.pelravex.vas.attachment;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum AttachmentType {
	INVOICE("INVOICE"),
	INVOICE_ATTACHMENT("INVOICE_ATTACHMENT");

	/**
	 * Kotlin entries view over values(), built once when the enum loads.
	 */
	private static final EnumEntries<AttachmentType> ENTRIES = EnumEntriesKt.enumEntries(values());
	private final String type;

	AttachmentType(String type) {
		this.type = type;
	}

	public final String getType() {
		return this.type;
	}

	public static EnumEntries<AttachmentType> getEntries() {
		return ENTRIES;
	}
}
