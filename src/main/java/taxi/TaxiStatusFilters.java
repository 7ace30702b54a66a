/*
 * Builds event filters over taxi order statuses, either on bare TaxiOrderStatus values or on
 * objects from which a status is extracted. filterBy is the core: it maps each input through an
 * extractor and tests the result with a status filter. forStatuses, onStatus, onStatusMapped and
 * onAnyStatus are shorthands built on it. Fixed status groups are built once as static constants
 * and returned as shared instances by the getters.
 */
package taxi;

import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.CANCELLED_BY_DRIVER;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.CANCELLED_BY_USER;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.IN_PROGRESS;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.NOT_CONFIRMED_BY_DRIVER;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.PAID;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.PAID_BY_CASH;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.PAYMENT_FAILED;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.PAYMENT_UNKNOWN;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.WAITING_FOR_DRIVER_CONFIRMATION;
import static eu.pelravex.vas.taxi.model.TaxiOrderStatus.WAITING_FOR_PAYMENT;

import app.collect.Converter;
import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.HasActivity;
import eu.pelravex.vas.standalone.taxi.TaxiValueExtractors;
import eu.pelravex.vas.taxi.model.TaxiOrderStatus;
import eu.pelravex.vas.taxi.model.TaxiStatusProvider;

public final class TaxiStatusFilters {

	/**
	 * Built with nonNullEquals, while driverConfirmation uses isEqualTo for the same status. They
	 * are separate filter instances returned by separate getters.
	 */
	private static final EventFilter<TaxiOrderStatus> waitingForDriver = Predicates.nonNullEquals(WAITING_FOR_DRIVER_CONFIRMATION);
	/**
	 * Includes IN_PROGRESS, NOT_CONFIRMED_BY_DRIVER and both cancellations. It leaves out
	 * PAYMENT_UNKNOWN and WAITING_FOR_DRIVER_CONFIRMATION.
	 */
	private static final EventFilter<TaxiOrderStatus> pendingStatuses = Predicates.anyOf(new TaxiOrderStatus[] { WAITING_FOR_PAYMENT, PAID, PAID_BY_CASH, PAYMENT_FAILED,
			NOT_CONFIRMED_BY_DRIVER, CANCELLED_BY_DRIVER, CANCELLED_BY_USER, IN_PROGRESS });
	/**
	 * Shares PAID, PAID_BY_CASH, PAYMENT_FAILED and CANCELLED_BY_USER with pendingStatuses. It
	 * adds PAYMENT_UNKNOWN and leaves out CANCELLED_BY_DRIVER.
	 */
	private static final EventFilter<TaxiOrderStatus> paidOrCancelledStatuses = Predicates.anyOf(new TaxiOrderStatus[] { PAID, PAID_BY_CASH, PAYMENT_FAILED,
			PAYMENT_UNKNOWN, CANCELLED_BY_USER });
	private static final EventFilter<TaxiOrderStatus> driverConfirmation = Predicates.isEqualTo(WAITING_FOR_DRIVER_CONFIRMATION);

	/**
	 * Returns the dispatch filter unchanged. TaxiAddressWatcher negates it to choose its text
	 * branch.
	 */
	public static EventFilter<HasActivity> anyEvent() {
		return EventFilters.getDispatchFilter();
	}

	public static EventFilter<TaxiStatusProvider> forStatuses(EventFilter<? super TaxiOrderStatus> status) {
		return filterBy(status, TaxiValueExtractors.statusExtractor());
	}

	public static <T> EventFilter<T> filterBy(EventFilter<? super TaxiOrderStatus> status, Converter<? super T, ? extends TaxiOrderStatus> extractor) {
		// Example: onStatus(PAID) reaches here with isEqualTo(PAID) and the shared status
		// extractor. It therefore accepts a provider only when its extracted status equals PAID.
		return Predicates.<T, TaxiOrderStatus> mapThen(status, extractor);
	}

	public static EventFilter<TaxiStatusProvider> onStatus(TaxiOrderStatus taxiStatus) {
		return forStatuses(Predicates.isEqualTo(taxiStatus));
	}

	public static <T> EventFilter<T> onStatusMapped(TaxiOrderStatus taxiStatus, Converter<? super T, ? extends TaxiOrderStatus> extractor) {
		return filterBy(Predicates.isEqualTo(taxiStatus), extractor);
	}

	public static EventFilter<TaxiStatusProvider> onAnyStatus(TaxiOrderStatus... taxiStatus) {
		return forStatuses(Predicates.anyOf(taxiStatus));
	}

	public static EventFilter<TaxiOrderStatus> getWaitingForDriverConfirmation() {
		return waitingForDriver;
	}

	public static EventFilter<TaxiOrderStatus> getDriverConfirmation() {
		return driverConfirmation;
	}

	public static EventFilter<TaxiOrderStatus> getPendingStatuses() {
		return pendingStatuses;
	}

	public static EventFilter<TaxiOrderStatus> getPaidOrCancelledStatuses() {
		return paidOrCancelledStatuses;
	}
}
