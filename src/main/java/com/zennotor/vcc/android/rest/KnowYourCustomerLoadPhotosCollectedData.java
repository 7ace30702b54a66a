/*
 * Wraps the array of photo records for the load-photos data. The array is shared by reference with
 * callers, and toString prints it element by element.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class KnowYourCustomerLoadPhotosCollectedData
{
	private KnowYourCustomerPhotoCollectedData[] LoadedPhotos;

	public KnowYourCustomerPhotoCollectedData[] getLoadedPhotos()
	{
		return this.LoadedPhotos;
	}

	public void setLoadedPhotos(KnowYourCustomerPhotoCollectedData[] value)
	{
		this.LoadedPhotos = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerLoadPhotosCollectedData: [LoadedPhotos: " + Arrays.toString(this.LoadedPhotos) + "]";
	}
}
