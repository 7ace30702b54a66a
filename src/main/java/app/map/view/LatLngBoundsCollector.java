/*
 * Creates a fresh LatLngBounds.Builder on each call and includes the converted position of every
 * list item. The builder is returned unbuilt, so the caller calls build().
 */
package app.map.view;

import app.collect.Converter;
import app.collect.Factory;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds.Builder;

import java.util.List;

class LatLngBoundsCollector<T> implements Factory<Builder, List<T>>
{
	private final Converter<? super T, ? extends LatLng> pointToLatLng;

	public LatLngBoundsCollector(Converter<? super T, ? extends LatLng> pointToLatLng)
	{
		this.pointToLatLng = pointToLatLng;
	}

	@Override
	public Builder create(List<T> list)
	{
		Builder builder = new Builder();
		// An empty list gives a builder with no points, on which build() throws
		// IllegalStateException; CameraBoundsFiller skips empty lists before this call.
		for (T t : list)
		{
			LatLng executed = pointToLatLng.convert(t);
			builder.include(executed);
		}
		return builder;
	}

}
