package com.zennotor.vcc.shared.transmission;

/**
 * The size, in bytes, of a single primitive type.
 */
public enum TypeSize {
	BOOLEAN(1), INT(4),
	BYTE(1),
	SHORT(2),
	LONG(8),
	FLOAT(4);

	public final int size;

	TypeSize(int size) {
		this.size = size;
	}

	/**
	 * An empty argument list gives 0; INT and SHORT together give 6.
	 */
	public static int getTotalSizeForElements(TypeSize... elements) {
		int resultSize = 0;

		for (TypeSize element : elements) {
			resultSize += element.size;
		}

		return resultSize;
	}
}
