/*
 * Static converter factories for event list items. Two read the event_place and event_date
 * properties, two turn a date range or a place into text, and relatedCategoryTypes walks a
 * property path down to a single string. eventDateText chains the date lookup with the event date
 * formatter.
 */
package eu.pelravex.vas.standalone.events_tickets;

import app.collect.Converter;
import app.collections3.CollectionFunctions;

import android.content.Context;

import eu.pelravex.vas.feature.Converters;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.matchers.DateRange;
import eu.pelravex.vas.event.PlaceInfo;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.types.TypeCasts;

import formatters.DateFormatters;

import java.util.List;

public final class EventFieldMappers {

    public static Converter<? super LocalItem, PlaceInfo> eventPlaceMapper() {
        return PropertyFunctions.valueOf("event_place", PlaceInfo.class);
    }

    public static Converter<? super LocalItem, DateRange> eventDateMapper() {
        return PropertyFunctions.valueOf("event_date", DateRange.class);
    }

    public static Converter<DateRange, CharSequence> dateToText(Context context) {
        return DateFormatters.dateRangeFormatter(context);
    }

    static Converter<PlaceInfo, String> placeToName() {
        // Yields the place's address; no separate name field is read.
        return PlaceInfo::getAddress;
    }

    /**
     * Returns the first "type" entry of the item's related categories.
     */
    public static Converter<PropertySource, String> relatedCategoryTypes() {
        // Steps: the properties map, then the value under related_categories, then its "type"
        // entry, cast to List, then that list's first element.
        return Converters.wrap(
                PropertyFunctions.properties())
                .then(PropertyFunctions.mapValue("related_categories"))
                .then(Converters.mapLookup("type"))
                .then(Converters.castTo(TypeCasts.castClass(List.class)))
                .then(CollectionFunctions.firstOfList()
        );
    }

    public static Converter<? super LocalItem, CharSequence> eventDateText(Context context) {
        // Unlike dateToText, this starts from the item rather than a DateRange and uses the event
        // date formatter instead of the range formatter.
        return Converters.wrap(eventDateMapper()).then(DateFormatters.eventDateFormatter(context));
    }
}
