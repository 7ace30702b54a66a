/*
 * Static factory of converters that read taxi values from property lists, PropertySource objects,
 * status providers and locations. It also has small helpers for map markers, notification ids and
 * text cleanup. Most methods wrap a PropertyFunctions accessor under a fixed property key such as
 * arrival_time, car_year or taxi_order_status, so the binders in this package share those keys.
 * The shared commaPattern is used only through normalizeCommas.
 */
package eu.pelravex.vas.standalone.taxi;

import android.content.Context;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.MultiTypesExtractor;
import com.google.android.gms.maps.model.LatLng;

import app.collect.Converter;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.NumberFunctions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.taxi.model.TaxiOrderStatus;
import eu.pelravex.vas.taxi.model.TaxiStatusProvider;
import eu.pelravex.vas.taxi.model.TaxiStatusResponse;
import eu.pelravex.vas.location2.LatLngToPlaceConverter;
import eu.pelravex.vas.location3.CoordinatesLocation;
import eu.pelravex.vas.location3.FullLocation;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.location3.PostalLocation;
import eu.pelravex.vas.notificationui.NotificationId;
import eu.pelravex.vas.profile.RequiredFieldsHolder;
import eu.pelravex.vas.property.Property2;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.util.ResourceUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Pattern;

import app.map.view.MapMarkerItem;
import app.map.view.MarkerFactories;

import app.res.AttrIds;

import app.text10.TextFormatters;

import time.TimeSpan;

import app.view2.StringResources;

public final class TaxiValueExtractors {
	/**
	 * LITERAL makes the space-comma pair match as plain text, so "Main St , 5" becomes "Main St,
	 * 5".
	 */
	private static final Pattern commaPattern = Pattern.compile(" ,", Pattern.LITERAL);

	static Converter<List<? extends Property2<?>>, Integer> arrivalTimeExtractor() {
		return PropertyFunctions.integerValue("arrival_time");
	}

	public static Converter<? super TaxiStatusResponse, Optional<MapMarkerItem>> createTextExtractor(Context context) {
		// Marker icon is the theme attribute taxiMarkerIcon, resolved through the given context.
		return MarkerFactories.markerItemsFrom(null, ResourceUtils.getThemeResourceId(AttrIds.taxiMarkerIcon, context));
	}

	public static <L> Converter<L, Optional<PostalLocation>> wrapWithEvents(Converter<? super L, ? extends Optional<FullLocation>> forwarded,
			EventFilter<? super L> events) {
		// OfferStatusMapper receives both the location converter and the event filter.
		return new OfferStatusMapper<>(forwarded, events);
	}

	public static Converter<List<? extends Property2<?>>, String> createFormattedParam(String propertyName,
																							StringResources resources,
																							int resId) {
		// A null integer yields the constant "-"; otherwise the number is formatted through
		// resource resId.
		return Functions.andThen(PropertyFunctions.integerValue(propertyName),
				Functions.fallbackIfNull(TextFormatters.resourceFormatterWith(resId, resources, Functions.identity()), Functions.constant(
						"-")));
	}

	public static NotificationId createDateRange(long timestamp) {
		// Uses the same timestamp as both the start and the end.
		return NotificationId.create(timestamp, timestamp);
	}

	private static String normalizeCommas(final String source) {
		// Worked example: ", Main St , 5 " becomes ", Main St, 5 " after the replacement, " Main
		// St, 5 " after the leading comma is removed, and "Main St, 5" after trim. The leading
		// comma is only removed when it sits at index 0 before trimming. The source must be
		// non-null, since the matcher is called on it directly.
		return commaPattern.matcher(source).replaceAll(",").replaceAll("^,", "").trim();
	}

	static Converter<PropertySource, Integer> arrivalTimeValue() {
		// Same key as arrivalTimeExtractor, but reads from a PropertySource instead of a property
		// list.
		return PropertyFunctions.integerProperty("arrival_time");
	}

	public static Converter<? super PropertySource, Integer> estimatedArrivalValue() {
		// Reads the value as any Number and then converts it to Integer, so stored Long or Double
		// values are accepted.
		return Functions.wrap(PropertyFunctions.valueOf("estimated_arrival_time", Number.class)).andThen(NumberFunctions.toInteger());
	}

	public static Converter<? super TimeSpan, Integer> getMinutes() {
		return new Converter<TimeSpan, Integer>() {
			@Override
			public Integer convert(TimeSpan element) {
				return element.getMinutes();
			}
		};
	}

	/**
	 * @return {@link Converter} that maps {@link FullLocation} to itself and
	 *         {@link CoordinatesLocation} to {@link FullLocation}.
	 */
	public static Converter<LocationBase, FullLocation> createTypeExtractor() {
		MultiTypesExtractor<LocationBase, FullLocation> typesExtractor = new MultiTypesExtractor<>();
		typesExtractor.forType(FullLocation.class, Functions.<FullLocation>identity());
		// CoordinatesLocation values go through LatLngToPlaceConverter; FullLocation values are
		// returned unchanged.
		typesExtractor.forType(CoordinatesLocation.class, LatLngToPlaceConverter.getLocationConverter());
		return Functions.fallbackIfNull(typesExtractor::invoke, null);
	}

	public static Converter<? super PropertySource, BigDecimal> paymentAmountExtractor() {
		return PropertyFunctions.valueOf("payment_amount", BigDecimal.class);
	}

	public static Converter<? super RequiredFieldsHolder, List<String>> stopNamesExtractor() {
		return new Converter<RequiredFieldsHolder, List<String>>() {
			@Override
			public List<String> convert(RequiredFieldsHolder source) {
				return source.getRequiredFields();
			}
		};
	}

	public static Converter<? super PropertySource, LatLng> currentLocationExtractor() {
		// Functions.wrap makes the LatLng lookup chainable with andThen.
		return Functions.wrap(PropertyFunctions.valueOf("taxi_current_location", LatLng.class));
	}

	public static Converter<? super PropertySource, TaxiOrderStatus> orderStatusExtractor() {
		// Reads taxi_order_status as a TaxiOrderStatus enum constant.
		return PropertyFunctions.enumValue("taxi_order_status", TaxiOrderStatus.class);
	}

	public static Converter<PropertySource, String> carYearExtractor() {
		return Functions.toStringOf(PropertyFunctions.integerProperty("car_year"));
	}

	public static Converter<TaxiStatusProvider, TaxiOrderStatus> statusExtractor() {
		return new Converter<TaxiStatusProvider, TaxiOrderStatus>() {
			@Override
			public TaxiOrderStatus convert(TaxiStatusProvider auxiliaryData) {
				return auxiliaryData.getStatus();
			}
		};
	}

	public static Converter<? super String, String> normalizeCommaExtractor() {
		return new Converter<String, String>() {
			public String convert(String value) {
				return normalizeCommas(value);
			}
		};
	}

	public static Converter<List<? extends Property2<?>>, CharSequence> corporationNameExtractor() {
		// Reads the corporation entry from the property list as a CharSequence.
		return PropertyFunctions.valuesOf("corporation", CharSequence.class);
	}
}
