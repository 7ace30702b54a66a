/*
 * Represents a stripped sc URL paired with a pixel width. Equality and hash cover both, and the
 * cache key and the string form are the label, an underscore and the width.
 */
package eu.pelravex.vas.staticcache;

import text.EditableTexts;

public class SizedUrl extends ScUrl {
	private int width;
	
	protected SizedUrl(String url, int width) {
		super(url);
		this.width = width;
	}
	
	/**
	 * Returns null instead of an object when EditableTexts.isNotEmpty rejects the url.
	 */
	public static SizedUrl createIfValid(String url, int width) {
		return EditableTexts.isNotEmpty(url) ? new SizedUrl(url, width) : null;
	}
	
	public String getCacheKey() {
		return getLabel() + "_" + getWidth();
	}
	
	public int getWidth() {
		return width;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		if (!super.equals(o)) return false;

		SizedUrl sizedUrl = (SizedUrl) o;

		return width == sizedUrl.width;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + width;
		return result;
	}
	
	@Override
	public String toString() {
		return getCacheKey();
	}
}
