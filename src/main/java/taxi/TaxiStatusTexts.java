/*
 * Builds converters that turn an object into user-facing taxi status text. Each extracts the order
 * status and dispatches on it through a Match that pairs status filters with string-resource
 * converters. A branch either loads a fixed string or formats a resource with a value taken from
 * the same object, such as seconds or driver info. flatMatch wraps the filled Match as a single
 * Converter.
 */
package taxi;

import static app.text10.TextFormatters.resourceFormatterWith;
import static app.text10.TextFormatters.stringResource;
import static eu.pelravex.vas.functional.Functions.flatMatch;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.CANCELLED_BY_DRIVER;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.CANCELLED_BY_USER;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.IN_PROGRESS;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.NOT_CONFIRMED_BY_DRIVER;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.TAXI_ON_THE_WAY;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.TAXI_WAITING;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.WAITING_FOR_PAYMENT;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.WAITING_FOR_PAYMENT_CONFIRMATION;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.WAITING_FOR_PAYMENT_RETRY;
import static taxi.TaxiStatusFilters.onStatusMapped;

import android.content.Context;

import app.collect.Converter;
import app.res.StringIds2;
import app.view2.ContextStringResources;

import com.dorrebex.android.toolkit.Match;

import eu.pelravex.vas.taxi.model.TaxiOrderStatus;

public final class TaxiStatusTexts {

	public static <T> Converter<T, CharSequence> createOnTheWayMessage(Context ctx,
			Converter<? super T, ? extends TaxiOrderStatus> statusExtractor, Converter<? super T, ? extends Integer> secondsInfo) {
		// Fallback arrival text, used for every status other than TAXI_ON_THE_WAY.
		Converter<Object, String> cHit = stringResource(StringIds2.taxiArrivalDefault, ctx);
		Match messageDispatcher = new Match<>();
		// Example: when an input's extracted status is TAXI_ON_THE_WAY, the seconds converter's
		// value for that input is formatted into the arrival-in-seconds resource. Any other status
		// yields the default text.
		messageDispatcher.when(onStatusMapped(TAXI_ON_THE_WAY, statusExtractor)).then(resourceFormatterWith(StringIds2.taxiArrivalInSeconds, new ContextStringResources(ctx), secondsInfo));
		messageDispatcher.setDefault(cHit);
		return flatMatch(messageDispatcher);
	}

	public static <T> Converter<T, String> createStatusMessage(Context ctx, Converter<? super T, ? extends TaxiOrderStatus> statusExtractor,
			Converter<? super T, ? extends CharSequence> driverInfo) {
		// Shared payment text, reused below for PAID, PAID_BY_CASH, PAYMENT_FAILED,
		// PAYMENT_UNKNOWN and the three waiting-for-payment statuses. All seven map to the same
		// string.
		Converter<Object, String> cHit = stringResource(StringIds2.taxiStatusPayment, ctx);
		// No default is set on this Match, unlike the arrival message. A status outside the
		// fourteen listed here has no branch, and the result is then decided by Match.
		Match messageDispatcher = new Match<>();
		// One resource wrapper is shared by both driver-info formatters.
		ContextStringResources resources = new ContextStringResources(ctx);
		messageDispatcher.when(onStatusMapped(CANCELLED_BY_DRIVER, statusExtractor)).then(stringResource(StringIds2.taxiStatusCancelledByDriver, ctx));
		messageDispatcher.when(onStatusMapped(CANCELLED_BY_USER, statusExtractor)).then(stringResource(StringIds2.taxiStatusCancelledByUser, ctx));
		messageDispatcher.when(onStatusMapped(IN_PROGRESS, statusExtractor)).then(stringResource(StringIds2.taxiStatusInProgress, ctx));
		messageDispatcher.when(onStatusMapped(NOT_CONFIRMED_BY_DRIVER, statusExtractor)).then(stringResource(StringIds2.taxiStatusNotConfirmedByDriver, ctx));
		messageDispatcher.when(onStatusMapped(TaxiOrderStatus.PAID, statusExtractor)).then(cHit);
		messageDispatcher.when(onStatusMapped(TaxiOrderStatus.PAID_BY_CASH, statusExtractor)).then(cHit);
		messageDispatcher.when(onStatusMapped(TaxiOrderStatus.PAYMENT_FAILED, statusExtractor)).then(cHit);
		messageDispatcher.when(onStatusMapped(TaxiOrderStatus.PAYMENT_UNKNOWN, statusExtractor)).then(cHit);
		// The on-the-way and waiting texts both format the driver info from the same input into
		// their resources. Every other branch ignores driverInfo.
		messageDispatcher.when(onStatusMapped(TAXI_ON_THE_WAY, statusExtractor)).then(resourceFormatterWith(StringIds2.taxiStatusOnTheWay, resources, driverInfo));
		messageDispatcher.when(onStatusMapped(TAXI_WAITING, statusExtractor)).then(resourceFormatterWith(StringIds2.taxiStatusWaiting, resources, driverInfo));
		messageDispatcher.when(onStatusMapped(WAITING_FOR_DRIVER_CONFIRMATION, statusExtractor)).then(stringResource(StringIds2.taxiStatusWaitingForDriver, ctx));
		messageDispatcher.when(onStatusMapped(WAITING_FOR_PAYMENT, statusExtractor)).then(cHit);
		messageDispatcher.when(onStatusMapped(WAITING_FOR_PAYMENT_RETRY, statusExtractor)).then(cHit);
		messageDispatcher.when(onStatusMapped(WAITING_FOR_PAYMENT_CONFIRMATION, statusExtractor)).then(cHit);
		return flatMatch(messageDispatcher);
	}
}
