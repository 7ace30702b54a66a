/*
 * Builds a relative image URL from a sized URL's stripped label and width, plus an image id fixed
 * at construction.
 */
package eu.pelravex.vas.staticcache;

import app.collect.Converter;

class ImageUrlBuilder implements Converter<SizedUrl, String> {
	private final String imageId;

	ImageUrlBuilder(String imageId) {
		this.imageId = imageId;
	}

	/**
	 * Example: the url "a.png", the id "d1" and the width 720 give
	 * "img/?g=a.png&p=AND&d=d1&w=720".
	 */
	static String buildImageUrl(String url, String imageId, int width) {
		return "img/?g=" + url + FileUrlBuilder.getQuerySuffix() + "&d=" + imageId + "&w=" + width;
	}

	@Override
	public String convert(SizedUrl scUrl) {
		String url = ScUrl.stripScheme(scUrl.getLabel());
		int width = scUrl.getWidth();
		return buildImageUrl(url, imageId, width);
	}
}
