/*
 * Keeps favourite products as a sorted list of ids only, so membership can be checked, the list
 * passed in a Parcel and compared by value. Instances come from create or from a Parcel.
 */
package eu.pelravex.vas.favourites.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Lista wszystkich ulubionych produktów, przechowująca tylko ich id.
 */
public class SimplifiedFavouriteProductsList implements Parcelable
{
	public static final Parcelable.Creator<SimplifiedFavouriteProductsList> CREATOR = new ClassParcelableCreator<SimplifiedFavouriteProductsList>(SimplifiedFavouriteProductsList.class);

	private List<Long> productIds;

	private SimplifiedFavouriteProductsList(List<Long> productIds)
	{
		this.productIds = productIds;
	}

	protected SimplifiedFavouriteProductsList(Parcel in)
	{
		productIds = ParcelUtils.readCollection(new ArrayList<Long>(), in);
	}

	/**
	 * Sorts the caller's list in place and keeps that same list, so lists built here from the same
	 * ids in any order are equal.
	 */
	public static SimplifiedFavouriteProductsList create(List<Long> productIds)
	{
		Collections.sort(productIds);
		return new SimplifiedFavouriteProductsList(productIds);
	}

	/**
	 * The id is boxed to Long and found by a linear scan.
	 */
	public boolean containsProduct(long id)
	{
		return productIds.contains(id);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		ParcelUtils.writeCollection(productIds, dest);
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof SimplifiedFavouriteProductsList))
		{
			return false;
		}

		SimplifiedFavouriteProductsList favProductsList = (SimplifiedFavouriteProductsList) o;

		// Equality and hashCode both depend only on productIds, with null matching null and
		// hashing to 0.
		if (productIds != null ? !productIds.equals(favProductsList.productIds) : favProductsList.productIds != null)
		{
			return false;
		}

		return true;
	}

	@Override
	public int hashCode()
	{
		return productIds != null ? productIds.hashCode() : 0;
	}
}
