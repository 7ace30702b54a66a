/*
 * Holds one search filter, which is free text, a longitude/latitude point, or an advanced map with
 * its string parameters, and carries it through a Parcel and into a ParamsRequest. Each setter
 * given a non-null value first calls clear(), so setting one kind of filter drops any other
 * already set. The has* checks read the fields, and addToRequest packs whatever is set under one
 * key.
 */
package eu.pelravex.vas.filters;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

import java.util.HashMap;
import java.util.Map;

import unnamed.RequestParamsProvider;
import unnamed.ParamsRequest;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

public class FilterParams implements android.os.Parcelable, RequestParamsProvider
{
	private static final String FILTERS_KEY = "Filters";
	private static final String GEO_LNG_KEY = "geoLng";
	private static final String GEO_LAT_KEY = "geoLat";
	private static final String TEXT_KEY = "text";
	private static final String ADV_KEY = "adv";

	public static final Parcelable.Creator<FilterParams> CREATOR = new ClassParcelableCreator<FilterParams>(FilterParams.class);

	/**
	 * Boxed so that null means unset; hasGeo is true when either coordinate is non-null.
	 */
	private Double longitude = null;
	private Double latitude = null;
	private String text = null;
	private Map<String, Object> advanced = null;
	private Map<String, String> stringParams = null;

	public FilterParams()
	{
	}

	/**
	 * Reads fields in the same order writeToParcel writes them (longitude, latitude, text,
	 * advanced, stringParams); changing either order breaks restoring.
	 */
	public FilterParams(Parcel source)
	{
		longitude = (Double) source.readValue(this.getClass().getClassLoader());
		latitude = (Double) source.readValue(this.getClass().getClassLoader());
		text = source.readString();
		advanced = ParcelUtils.readMap(source);
		stringParams = ParcelUtils.readMap(source);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeValue(longitude);
		dest.writeValue(latitude);
		dest.writeString(text);
		ParcelUtils.writeMap(advanced, dest);
		ParcelUtils.writeMap(stringParams, dest);
	}

	/**
	 * Each inner setter gets nulls, so none of them calls clear() again; setAdvanced(null, null)
	 * also nulls stringParams.
	 */
	public void clear()
	{
		setText(null);
		setGeo(null, null);
		setAdvanced(null, null);
	}

	/**
	 * Pair order is (longitude, latitude); null only when both are unset.
	 */
	public Pair<Double, Double> getGeoPair()
	{
		return longitude == null && latitude == null ? null : new Pair<Double, Double>(longitude, latitude);
	}

	public void setLocation(Location location)
	{
		if (location == null)
			setGeo(null, null);
		else
			setGeo(location.getLongitude(), location.getLatitude());
	}

	public String getText()
	{
		return text;
	}

	public Map<String, Object> getAdvanced()
	{
		return advanced;
	}

	public Map<String, String> getStringParams()
	{
		return stringParams;
	}

	/**
	 * After setText("shoes"), setAdvanced(map, params) clears the text and geo before storing both
	 * maps; a null advanced map skips the clear and keeps other filters.
	 */
	public void setAdvanced(Map<String, Object> advanced, Map<String, String> stringParams)
	{
		if (advanced != null)
		{
			clear();
		}

		this.advanced = advanced;
		this.stringParams = stringParams;

	}

	public boolean hasFilters()
	{
		return hasText() || hasGeo() || hasAdvanced();
	}

	public boolean hasGeo()
	{
		return getGeoPair() != null;
	}

	public boolean hasText()
	{
		return getText() != null;
	}

	public boolean hasAdvanced()
	{
		return getAdvanced() != null;
	}

	public void setGeo(Double longitude, Double latitude)
	{
		if (longitude != null && latitude != null)
		{
			clear();
		}

		this.longitude = longitude;
		this.latitude = latitude;

	}

	public void setText(String text)
	{
		if (text != null)
		{
			clear();
		}

		this.text = text;
	}

	@Override
	public void addToRequest(ParamsRequest request)
	{
		// The Filters entry is added even when nothing is set, as an empty map; stringParams are
		// not sent here.
		Map<String, Object> filtersValue = new HashMap<String, Object>();

		if (hasText())
			filtersValue.put(TEXT_KEY, getText());

		if (hasGeo())
		{
			filtersValue.put(GEO_LAT_KEY, latitude);
			filtersValue.put(GEO_LNG_KEY, longitude);
		}

		if (hasAdvanced())
		{
			filtersValue.put(ADV_KEY, getAdvanced());
		}

		request.addParameter(FILTERS_KEY, filtersValue);
	}
}
