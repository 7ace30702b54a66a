/*
 * Builds converters that turn local-item groups and single items into text, dates and resource ids
 * for ticket rows. Most group-level converters are Match tables keyed on TicketFilters code
 * predicates, then flattened by Functions.flatMatch or matchFunction so the chosen converter runs
 * on the same group. Item-level helpers read named properties, format dates through
 * ErrorDisplayer, or pick plural and resource strings. Several chains start from
 * Events.from(countProvider) and apply a mapper to the first item before formatting.
 */
package app.tickets;

import app.collections3.CollectionFunctions;
import app.collections3.CollectionPredicates;

import app.collect.Converter;

import app.events.filter.OrPredicate;
import app.events.filter.Predicates;

import app.format.ErrorDisplayer;

import app.res.AttrIds;
import app.res.DimenIds;
import app.res.StringIds2;

import app.text10.TextFormatters;
import app.view2.ContextStringResources;
import app.view2.StringResources;

import android.content.Context;
import android.content.res.Resources;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.model.DataCollection;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.fragment.Events;
import eu.pelravex.vas.functional.ChainedFunction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.localitems.model.EventDateMapper;
import eu.pelravex.vas.location3.LocationBase;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.event.PlaceInfo;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;
import eu.pelravex.vas.standalone.events_tickets.EventFieldMappers;
import eu.pelravex.vas.standalone.parking.ParkingFormatsKt;
import eu.pelravex.vas.standalone.taxi.TaxiValueExtractors;

import taxi.TaxiStatusTexts;

import java.util.Calendar;

public final class TicketPresenters {
  public static Converter<? super LocalItem, String> cityFilter() {
    return PropertyFunctions.valueOf("city", String.class);
  }

  /**
   * Formats the given resource with the item's valid-from date rendered by dateOf; ticketTitlesFor
   * differs only in using the event date and caller-supplied string resources.
   */
  public static Converter<LocalItem, String> ticketTitles(
      int format, Context context) {
    return TextFormatters.resourceFormatterWith(
        format, new ContextStringResources(context), dateOf(LocalItem::getValidFrom, context));
  }

  public static Converter<LocalItem, String> ticketTitlesFor(
      int ticketFormat, Context context, StringResources stringResources) {
    return TextFormatters.resourceFormatterWith(
        ticketFormat, stringResources, dateOf(EventDateMapper.getInstance(), context));
  }

  public static Converter<SimpleGroupedItems<LocalItem, String>, CharSequence> ticketSubtitles(
      StringResources stringResources, Context context) {
    // The Match is raw, so the compiler does not check that each rule's converter accepts a
    // grouped-items input.
    Match subtitleMatch = new Match<>();
    subtitleMatch
        .when(TicketFilters.parkingTickets())
        .then(Functions.nullSource());
    // Event groups, or groups the count provider accepts, get the event date text of their first
    // item.
    subtitleMatch
        .when(
            OrPredicate.ofAny(TicketFilters.eventTickets())
                .addPredicate(CollectionPredicates.countProvider()))
        .then(CollectionFunctions.firstElementThen(EventFieldMappers.eventDateText(context)));
    subtitleMatch.when(TicketFilters.eventTickets()).then(Functions.nullSource());
    // Groups accepted by the count provider get the first item's place text from eventPlaceText.
    subtitleMatch
        .when(CollectionPredicates.countProvider())
        .then(CollectionFunctions.firstElementThen(eventPlaceText(stringResources, context)));
    subtitleMatch.setDefault(Functions.nullSource());
    return Functions.flatMatch(subtitleMatch);
  }

  /**
   * Status line per kind: town groups get a validity string by code, parking the registration and
   * zone label, taxi an on-the-way message, events the place name; any other group gets the empty
   * formatter.
   */
  public static Converter<SimpleGroupedItems<LocalItem, String>, CharSequence> ticketStatusText(
      Context context) {
    Match locationMatch = new Match<>();
    locationMatch.setDefault(TextFormatters.getEmptyFormatter());
    locationMatch
        .when(TicketFilters.townTickets())
        .then(townSubtitle(context));
    locationMatch
        .when(TicketFilters.parkingTickets())
        .then(parkingCountText());
    locationMatch
        .when(TicketFilters.taxiTickets())
        .then(taxiSubtitle(context));
    locationMatch
        .when(TicketFilters.eventTickets())
        .then(eventPlaceSubtitle());
    return Functions.flatMatch(locationMatch);
  }

  /**
   * Each kind gets a plural count subtitle built by subtitleFor with its own plural id and item
   * mapper, except taxi, which uses the first item's status text; no setDefault call is made on
   * this Match.
   */
  public static Converter<? super SimpleGroupedItems<LocalItem, String>, CharSequence> ticketStatusTextFor(
      Context context, StringResources stringResources) {
    Match descriptionMatch = new Match<>();
    Resources resources = context.getResources();
    descriptionMatch
        .when(TicketFilters.townTickets())
        .then(defaultSubtitle(resources));
    descriptionMatch
        .when(TicketFilters.parkingTickets())
        .then(parkingSubtitle(resources, context, stringResources));
    descriptionMatch
        .when(TicketFilters.taxiTickets())
        .then(taxiSubtitleSource(context));
    descriptionMatch
        .when(TicketFilters.eventTickets())
        .then(countSubtitle(resources, stringResources));
    return Functions.flatMatch(descriptionMatch);
  }

  public static Converter<SimpleGroupedItems<LocalItem, String>, CharSequence> defaultSubtitle(
      Resources resources) {
    return subtitleFor(resources, DimenIds.dimenH, Mappers.nameMapper());
  }

  /**
   * Chain: count-provider events, then the mapper applied to the first item, then pluralFormatter,
   * which takes the count from Mappers.countMapper and the int id passed in.
   */
  private static Converter<SimpleGroupedItems<LocalItem, String>, CharSequence> subtitleFor(
      Resources resources,
      int possibleDimension,
      Converter<? super LocalItem, ? extends CharSequence> mapper) {
    Converter pluralFormat =
        TextFormatters.pluralFormatter(Mappers.countMapper(), possibleDimension, resources);
    Converter potentialForHead =
        CollectionFunctions.firstElementThen(mapper);
    return Events.from(CollectionPredicates.countProvider()).andThen(potentialForHead).andThen(pluralFormat);
  }

  public static Converter<SimpleGroupedItems<LocalItem, String>, CharSequence> countSubtitle(
      Resources resources, StringResources stringResources) {
    return subtitleFor(resources, DimenIds.dimenD, Mappers.nameMapper());
  }

  public static Converter<SimpleGroupedItems<LocalItem, String>, CharSequence> parkingSubtitle(
      Resources resources, Context context, StringResources stringResources) {
    return subtitleFor(resources, DimenIds.dimenG, ParkingFormatsKt.createLabel(context, stringResources));
  }

  /**
   * Item to Calendar through dateMapper, then Calendar to text through the context's
   * ErrorDisplayer.
   */
  public static Converter<LocalItem, String> dateOf(
      Converter<? super LocalItem, ? extends Calendar> dateMapper, Context context) {
    return Functions.compose(dateMapper, ErrorDisplayer.forContext(context));
  }

  /**
   * Adds the town-ticket rule with AttrIds.dimensionD; it is a normal when rule, not a setDefault.
   */
  private static Match<SimpleGroupedItems<LocalItem, String>, Integer> withDefaultCounter(
      Match<SimpleGroupedItems<LocalItem, String>, Integer> countMatch) {
    return addCounterRule(countMatch, TicketFilters.townTickets());
  }

  /**
   * Mutates and returns the same Match, so calls can be chained on it.
   */
  public static <L> Match<L, Integer> addCounterRule(
      Match<L, Integer> countMatch, EventFilter<? super L> codeFilter) {
    countMatch
        .when(codeFilter)
        .then(AttrIds.dimensionD);
    return countMatch;
  }

  /**
   * Adds a rule that maps groups whose first item starts with transportFilter to the given
   * resource string.
   */
  private static void addCodeRule(
      Match<SimpleGroupedItems<LocalItem, String>, Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence>> locationMatch,
      CharSequence transportFilter,
      int descriptionFormat,
      Context context) {
    locationMatch
        .when(TicketFilters.ticketsByCode(transportFilter))
        .then(TextFormatters.resourceStringFormatter(descriptionFormat, context));
  }

  /**
   * Reduces a collection to its first element; TicketFilters and TicketListSources use it to turn
   * a group into the single item they test or send.
   */
  public static Converter<DataCollection<LocalItem>, LocalItem> dataCollectionIdentity() {
    return CollectionFunctions.firstElement();
  }

  /**
   * When the event date mapper gives a non-null date for the item, formats the place string with
   * that date; otherwise returns the empty formatter's text.
   */
  public static Converter<LocalItem, CharSequence> eventPlaceText(
      StringResources stringResources, Context context) {
    return Functions.ifThenElse(
        Predicates.mapNotNullElements(EventDateMapper.getInstance()),
        TextFormatters.resourceFormatterWith(
            StringIds2.place,
            stringResources,
            Functions.wrap(EventDateMapper.getInstance()).andThen(ErrorDisplayer.forContext(context))),
        TextFormatters.getEmptyFormatter());
  }

  /**
   * MOBILET groups get validTill, CALLPAY groups get valid, and any other group gets empty text.
   */
  public static Converter<SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> townSubtitle(
      Context context) {
    Match<SimpleGroupedItems<LocalItem, String>, Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence>>
        locationMatch = new Match<>();
    locationMatch.setDefault(TextFormatters.getEmptyFormatter());
    addCodeRule(locationMatch, "MOBILET_TOWN_TICKETS", StringIds2.validTill, context);
    addCodeRule(locationMatch, "CALLPAY_TOWN_TICKETS", StringIds2.valid, context);
    return Functions.flatMatch(locationMatch);
  }

  /**
   * Resource ids per kind: town dimensionD, parking dimensionB, taxi dimensionC, events
   * dimensionA.
   */
  public static Converter<SimpleGroupedItems<LocalItem, String>, Integer> countValues() {
    Match<SimpleGroupedItems<LocalItem, String>, Integer> countMatch = withDefaultCounter(new Match<>());
    countMatch.when(TicketFilters.parkingTickets()).then(AttrIds.dimensionB);
    countMatch.when(TicketFilters.taxiTickets()).then(AttrIds.dimensionC);
    countMatch.when(TicketFilters.eventTickets()).then(AttrIds.dimensionA);
    return Functions.matchFunction(countMatch);
  }

  /**
   * Read by TicketListSources.taxiOrderStatusList to place the taxi status screen.
   */
  public static Converter<PropertySource, LocationBase> locationSource() {
    return PropertyFunctions.valueOf("location", LocationBase.class);
  }

  private static Converter<DataCollection<LocalItem>, CharSequence> taxiSubtitle(
      Context context) {
    return CollectionFunctions.firstElementThen(
        TaxiStatusTexts.createOnTheWayMessage(
            context,
            TaxiValueExtractors.orderStatusExtractor(),
            TaxiValueExtractors.estimatedArrivalValue()));
  }

  /**
   * Reads the "event_place" PlaceInfo values from the first item's properties and maps them to a
   * name; the chain then ends in Functions.nullSource().
   */
  private static Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> eventPlaceSubtitle() {
    ChainedFunction placeName =
        Functions.wrap(PropertySource::getProperties)
            .andThen(
                PropertyFunctions.valuesOf(
                    "event_place", PlaceInfo.class))
            .andThen(Mappers.nameMapper());
    return Events.from(CollectionPredicates.countProvider())
        .andThen(Functions.wrap(dataCollectionIdentity()).andThen(placeName))
        .andThen(Functions.nullSource());
  }

  private static Converter<? super SimpleGroupedItems<LocalItem, String>, ? extends CharSequence> taxiSubtitleSource(
      Context context) {
    return CollectionFunctions.firstElementThen(taxiDescription(context));
  }

  /**
   * Takes the first item's registration and zone label and passes it through the space formatter.
   */
  public static Converter<SimpleGroupedItems<LocalItem, String>, CharSequence> parkingCountText() {
    ChainedFunction registrationLabel =
        Functions.wrap(dataCollectionIdentity()).andThen(ParkingFormatsKt.registrationAndZoneLabel());
    return Events.from(CollectionPredicates.countProvider())
        .andThen(registrationLabel)
        .andThen(TextFormatters.getSpaceFormatter());
  }

  /**
   * Combines the order status with the item's name into a status message; taxiSubtitleSource
   * applies it to the first item of a group.
   */
  public static Converter<LocalItem, String> taxiDescription(Context context) {
    return TaxiStatusTexts.createStatusMessage(
        context, TaxiValueExtractors.orderStatusExtractor(), Mappers.nameMapper());
  }

  /**
   * Holds only the town-ticket rule, unlike countValues, which adds parking, taxi and event rules
   * as well.
   */
  public static Converter<SimpleGroupedItems<LocalItem, String>, Integer> countOnly() {
    return Functions.matchFunction(withDefaultCounter(new Match<>()));
  }
}
