/*
 * Holds the ImageDownloadResponse array of a banner ad download; toString prints each element
 * through Arrays.toString, or null when unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class BannerAdDownloadResponse {

	private ImageDownloadResponse[] Images;
	
	public BannerAdDownloadResponse() { }

	public ImageDownloadResponse[] getImages()
	{
		return Images;
	}

	public void setImages(ImageDownloadResponse[] value)
	{
		Images = value;
	}

	@Override
	public String toString()
	{
		return "BannerAdDownloadResponse: ["
				+ "Images: " + Arrays.toString(this.Images) + "]";
	}
}
