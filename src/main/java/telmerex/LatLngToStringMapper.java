/*
 * Formats a LatLng as latitude, a comma, then longitude; for example, 52.1 and 21.0 become
 * "52.1,21.0". A null input gives null.
 */
package telmerex;

import app.collect.Converter;

import com.google.android.gms.maps.model.LatLng;

public class LatLngToStringMapper implements Converter<LatLng,String> {

	public static final LatLngToStringMapper instance = new LatLngToStringMapper();

	@Override
	public String convert(LatLng source) {
		return source == null ? null : String.valueOf(source.latitude + "," + source.longitude);
	}
}
