/*
 * Supplies converters used by the parking screens: selectors for the group and option halves of a
 * LabelValue, a ticket title label, a label joining registration number and zone, and a selector
 * that picks an item out of grouped ticket data.
 */
package eu.pelravex.vas.standalone.parking;

import android.content.Context;

import app.collect.Converter;

import app.collections3.CollectionPredicates;

import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.fragment.Events;
import eu.pelravex.vas.functional.CombinedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.property.PropertyFunctions;

import app.events.filter.OrPredicate;

import app.res.StringIds;

import app.text10.SpannableTextBuilder;

import app.tickets.TicketFilters;
import app.tickets.TicketPresenters;

import common.LabelValue;

import app.view2.StringResources;

public final class ParkingFormatsKt
{
    /**
     * Takes the second part of the pair, the option; the time sheet uses it to compare options and
     * to choose tile layouts.
     */
    public static Converter<LabelValue<?, ParamOption>, ParamOption> getItemValueMapper()
    {
        return Functions.secondSelector();
    }

    public static Converter<LabelValue<ParamGroup, ?>, ParamGroup> getItemExtractor()
    {
        return Functions.firstSelector();
    }

    public static Converter<? super LocalItem, ? extends CharSequence> registrationAndZoneLabel()
    {
        Converter registrationExtractor = PropertyFunctions.valueOf("registration_no", String.class);
        Converter zoneExtractor = PropertyFunctions.valueOf("zone", String.class);

        // The registration number starts the text; the zone and the city filter output are then
        // joined by fileStorageAndThen.
        return SpannableTextBuilder.of(registrationExtractor).andThen(CombinedFunction.of(zoneExtractor, TicketPresenters.cityFilter(), ParkingFormatsKt::fileStorageAndThen));
    }

    public static Converter<LocalItem, String> createLabel(Context context, StringResources resources)
    {
        return TicketPresenters.ticketTitlesFor(StringIds.parking_ticket_title, context, resources);
    }

    /**
     * Joins the two strings unless the first is null or equal to the second: ("North", "Zone 3")
     * gives "North, Zone 3", while ("A", "A") and (null, "A") both give "A".
     */
    private static String fileStorageAndThen(String first, String second)
    {
        if (first != null && !first.equals(second))
            return first + ", " + second;
        else
            return second;
    }

    public static Converter<SimpleGroupedItems<LocalItem, String>, Optional<LocalItem>> groupedItemsSelector()
    {
        // The predicate accepts any data collection or a parking ticket; accepted values go
        // through the data collection identity into an Optional, and the empty option is the other
        // outcome.
        return Events.from(OrPredicate.ofAny(CollectionPredicates.allDataCollections()).addPredicate(TicketFilters.parkingTickets())).apply(Functions.wrap(TicketPresenters.dataCollectionIdentity()).apply(Functions.optionOf())).apply(Functions.emptyOption());
    }
}
