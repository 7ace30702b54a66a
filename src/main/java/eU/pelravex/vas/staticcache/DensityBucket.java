/*
 * Maps the density code stored in app resources to one of six buckets, and each bucket picks its
 * own argument from a list of six per-density sizes. fromResources looks the code up among the
 * bucket codes and passes HIGH as the fallback. pickSize chains that lookup with the bucket's
 * selectSize, so callers pass all six sizes, from low to triple-extra-high, and get back the one
 * for the current device.
 */
package eu.pelravex.vas.staticcache;

import android.content.res.Resources;

import app.android.resource.MessageIds;
import eu.pelravex.vas.util.EnumValueLookup;

/**
 * Defines pixel density "buckets".
 */
enum DensityBucket implements EnumValueLookup.HasValue<String> {
	/**
	 * A low density bucket.
	 */
	LOW("LD") {
		@Override
		protected int selectSize(int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi) {
			return ldpi;
		}
	},
	/**
	 * A medium density bucket.
	 */
	MEDIUM("MD") {
		@Override
		protected int selectSize(int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi) {
			return mdpi;
		}
	},
	/**
	 * A high density bucket.
	 */
	HIGH("HD") {
		@Override
		protected int selectSize(int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi) {
			return hdpi;
		}
	},
	/**
	 * An extra high density bucket.
	 */
	X_HIGH("XD") {
		@Override
		protected int selectSize(int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi) {
			return xhdpi;
		}
	},
	
	/**
	 * A super high density bucket.
	 */
	XX_HIGH("XXD") {
		@Override
		protected int selectSize(int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi) {
			return xxhdpi;
		}
	},
	/**
	 * A xtra super high density bucket.
	 */
	XXX_HIGH("3XD") {
		@Override
		protected int selectSize(int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi) {
			return xxxhdpi;
		}
	};


	
	/**
	 * Holds a cached copy of values(), because each call to values() returns a new array.
	 */
	private static final DensityBucket[] VALUES = DensityBucket.values();

	private String code;
	
	private DensityBucket(String string) {
		this.code = string;
	}
	
	public static DensityBucket fromResources(Resources res) {
		int id = MessageIds.density_code;
		String code = res.getString(id);
		// HIGH is passed as the fallback bucket for a code that does not match any bucket.
		return EnumValueLookup.getByValue(code, VALUES, HIGH);
	}
	
	/**
	 * Example: with sizes 48, 64, 96, 128, 192 and 256 and the resource code "HD", the HIGH bucket
	 * is chosen and its selectSize returns hdpi, which is 96.
	 */
	static int pickSize(Resources res, int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi) {
		return fromResources(res).selectSize(ldpi, mdpi, hdpi, xhdpi, xxhdpi, xxxhdpi);
	}
	
	/**
	 * Each constant returns exactly one argument, the one for its own bucket, and ignores the
	 * other five.
	 */
	protected abstract int selectSize(int ldpi, int mdpi, int hdpi, int xhdpi, int xxhdpi, int xxxhdpi);


	public String getCode() {
		return code;
	}
	
	@Override
	public String getValue() {
		return getCode();
	}
}
