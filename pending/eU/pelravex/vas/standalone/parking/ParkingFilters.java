/*
 * Static factory of event filters for the parking screens. Order events are delegated to the
 * ticket filter for orders that can be finished. Parameter pairs are checked against their group's
 * date period, and options are matched by fixed codes or by option keys taken from
 * ParkingOptionFactory.
 */
package eu.pelravex.vas.standalone.parking;

import com.dorrebex.android.logic.event.EventFilter;
import dates.DateComparator;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.matchers.ValuePair;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.order4.ParkingOptionFactory;
import filters.EventPredicates;
import app.events.filter.RangePredicate;
import app.tickets.TicketFilters;

import java.util.Calendar;

public final class ParkingFilters
{
	public static EventFilter<PropertySource> getOrderEvents()
	{
		return TicketFilters.canFinishOngoingOrder();
	}
	
	public static EventFilter<ValuePair<ParamGroup, ParamOption>> periodFilter()
	{
		final DateComparator comparator = DateComparator.getInstance();
		return EventPredicates.matching(pair -> isWithinPeriod(comparator, pair));
	}
	
	// Non-date values pass; date values have to lie within the group's date range
	private static boolean isWithinPeriod(DateComparator comparator, ValuePair<ParamGroup, ParamOption> pair)
	{
		Object value = pair.second.getValue();
		// A null option value fails and any value that is not a Calendar passes; a Calendar is
		// tested with RangePredicate.isBetween against the group's min and max dates, both cast to
		// Calendar.
		return value != null && (!(value instanceof Calendar) || RangePredicate.isBetween((Calendar)value, comparator, (Calendar)pair.first.getMinDate(), (Calendar)pair.first.getMaxDate()));
	}
	
	public static EventFilter<HasCode> startStopFilter()
	{
		return EventFilters.stringMatchFilter("start_stop");
	}
	
	static EventFilter<HasCode> endDateFilter()
	{
		return EventFilters.stringMatchFilter("end_date");
	}
	
	/**
	 * Matches options whose string value equals the other-time option key.
	 */
	public static EventFilter<? super ParamOption> getStartDate()
	{
		return EventFilters.stringValueFilter(ParkingOptionFactory.getOtherTimeOptionKey());
	}
	
	/**
	 * Matches options whose string value equals the start/stop option key.
	 */
	public static EventFilter<? super ParamOption> getEndDate()
	{
		return EventFilters.stringValueFilter(ParkingOptionFactory.getStartStopOptionKey());
	}
}
