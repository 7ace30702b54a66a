/*
 * Stores a LocationAwareContext as a parcelable extra and offers a shared Intent converter that
 * reads the value back.
 */
package eu.pelravex.vas.context;

import android.content.Intent;

import app.collect.Converter;
import eu.pelravex.vas.extras.ParcelableExtra;
import eu.pelravex.vas.extras.ParcelableReader;

public class AllContextsParam extends ParcelableExtra<LocationAwareContext>
{
	/**
	 * This reader uses the same key string that the constructor passes to the superclass, so the
	 * two must stay equal for a written value to be read back.
	 */
	private static final ParcelableReader<LocationAwareContext> allContextsParam = new ParcelableReader<>(
			"AllContextsParamManipulator.ALL_CONTEXTS" );

	public AllContextsParam( LocationAwareContext param )
	{
		super( param, "AllContextsParamManipulator.ALL_CONTEXTS" );
	}

	public static Converter<Intent, LocationAwareContext> getAllContextsSource()
	{
		return allContextsParam;
	}
}
