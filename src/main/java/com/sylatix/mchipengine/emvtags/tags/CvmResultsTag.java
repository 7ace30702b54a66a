package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvDataException;

import baseUrl.EmvTag;
import baseUrl.FlameBadgeDecoration;

import httpMethod.ByteArray;

/**
 * Tag 9F34. CVM Results.
 *
 *
 */
public class CvmResultsTag extends EmvTag<ByteArray> {

	private CvmResultsTag() { }

	/**
	 * Anonymous factory in place of a nested Factory class; each create() returns a new instance.
	 */
	public static FlameBadgeDecoration<ByteArray> factory() {
		return new FlameBadgeDecoration<ByteArray>() {

			@Override
			public final EmvTag<ByteArray> create() {
				return new CvmResultsTag();
			}
		};
	}

	@Override
	public final void parse(final ByteArray data) throws EmvDataException {
		super.parse(data);
		super.setValue(data);
	}

	@Override
	public final ByteArray getTagId() {
		return ByteArray.fromHex("9F34");
	}

	/**
	 * Checks the CVM code (lower 6 bits of byte 0) against 0x1F and 0x3F.
	 *
	 * @return true if the CVM code is 0x1F or 0x3F and byte 2 is 2 or 0,
	 *         false otherwise.
	 */
	public final boolean isNoCvmOrFail() {
		// Reads bytes 0 and 2, so the value needs at least three bytes or
		// ArrayIndexOutOfBoundsException is thrown. The 0x3F mask drops the top two bits: 0x5F and
		// 0x1F both count as 0x1F.
		return (((super.analytics.getCurrentBytes()[0] & 0x3F) == 0x1F)
				|| ((super.analytics.getCurrentBytes()[0] & 0x3F) == 0x3F))
				&& ((super.analytics.getCurrentBytes()[2] == 2)
				|| (super.analytics.getCurrentBytes()[2] == 0));
	}

	/**
	 * Checks the CVM code (lower 6 bits of byte 0) against 0x01 and 0x04.
	 *
	 * @return true if the CVM code is 0x01 or 0x04 and byte 2 is 2,
	 *         false otherwise.
	 */
	public final boolean isSignatureCvm() {
		return (((super.analytics.getCurrentBytes()[0] & 0x3F) == 0x01)
				|| ((super.analytics.getCurrentBytes()[0] & 0x3F) == 0x04))
				&& (super.analytics.getCurrentBytes()[2] == 2);
	}

	/**
	 * Checks byte 2 of this tag.
	 *
	 * @return true if byte 2 is 0, false otherwise.
	 */
	public final boolean isNoCvmRequired() {
		// Only byte 2 is read, but three bytes are still needed.
		return (super.analytics.getCurrentBytes()[2] == 0);
	}

	/**
	 * Maps the CVM code (lower 6 bits of byte 0) to a result type.
	 *
	 * @return value of form TYPE_*; TYPE_SEVEN for codes not listed.
	 */
	public final int getCvmResultType() {
		int returnValue = CvmResultType.TYPE_SEVEN;

		// Masked values are 0 to 63, so the byte cast keeps the sign. For example, 0x41 masks to
		// 0x01 and maps to TYPE_TWO, like 0x04.
		switch ((byte) (super.analytics.getCurrentBytes()[0] & 0x3F)) {
			case 0x01:
				returnValue =  CvmResultType.TYPE_TWO;
				break;
			case 0x02:
				returnValue =  CvmResultType.TYPE_THREE;
				break;
			case 0x04:
				returnValue =  CvmResultType.TYPE_TWO;
				break;
			case 0x1F:
				returnValue =  CvmResultType.TYPE_FIVE;
				break;
			case 0x3F:
				returnValue =  CvmResultType.TYPE_SIX;
				break;
			case 0x1E:
				returnValue =  CvmResultType.TYPE_FOUR;
				break;
			case 0x00:
				returnValue =  CvmResultType.TYPE_ONE;
				break;
			default:
				break;
		}

		return returnValue;
	}

	public static final class CvmResultType {
		public final static int TYPE_ONE = 1;
		public final static int TYPE_TWO = 2;
		public final static int TYPE_THREE = 3;
		public final static int TYPE_FOUR = 4;
		public final static int TYPE_FIVE = 5;
		public final static int TYPE_SIX = 6;
		public final static int TYPE_SEVEN = 7;
		private static final int[] TYPES = new int[] { 1, 2, 3, 4, 5, 6, 7 };

		public static int[] values() {
			return TYPES.clone();
		}

		protected CvmResultType() { }
	}
}
