/*
 * Casts any object to Geocoder.GeocodeListener; null passes through, other mismatched types throw
 * ClassCastException.
 */
package com.dorrebex.android.toolkit.location;

import android.location.Geocoder;

public final class GeocodeListenerCaster
{
	public static Geocoder.GeocodeListener asGeocodeListener(Object object)
	{
		return (Geocoder.GeocodeListener)object;
	}
}
