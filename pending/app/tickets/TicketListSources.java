/*
 * Builds ValueAction callbacks that open screens for a chosen group of local-item tickets, each
 * through an IntentFactory and a named screen constant. Some actions reduce the group to its first
 * item and pass it as details arguments; others send a fixed TicketCode, no arguments, or a
 * located context. Match-based sources choose between a detail screen and a list screen from
 * predicates over the group.
 */
package app.tickets;

import app.collections3.CollectionPredicates;
import app.intent.callers.IntentCallerFactory;
import app.ticketcode.TicketCode;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.Match;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.context.ContextConverter;
import eu.pelravex.vas.context.LocatedContextMapper;
import eu.pelravex.vas.extras.NoopWriter;
import eu.pelravex.vas.functional.Constant;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.taxi.model.TaxiStatusMappers;
import eu.pelravex.vas.s.transport.TransportActivityMapping;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.intent.IntentActionCreator;
import eu.pelravex.vas.intent.IntentFactory;
import eu.pelravex.vas.localitems.LocalItemDetailsArgsFactory;
import eu.pelravex.vas.standalone.events_tickets.EventTicketsNavigator;
import eu.pelravex.vas.standalone.parking.ParkingModule;
import eu.pelravex.vas.standalone.taxi.TaxiMenu;

public final class TicketListSources {
  /**
   * Maps the group to its first item, then opens the active ticket details screen with arguments
   * built by LocalItemDetailsArgsFactory.
   */
  private static ValueAction<? super SimpleGroupedItems<LocalItem, String>> activeTicketDetails(
      IntentFactory intentFactory) {
    return ActionCallbacks.mapped(
        IntentCallerFactory.createIntentCaller(
            intentFactory,
            LocalItemDetailsArgsFactory.instance,
            EventTicketsNavigator.EventsScreen.ACTIVE_TICKET_DETAILS),
        TicketPresenters.dataCollectionIdentity());
  }

  /**
   * The arguments are a constant TicketCode built once from transportTypeCode, so the incoming
   * group's content never changes what is sent.
   */
  private static ValueAction<SimpleGroupedItems<LocalItem, String>> transportTicketsFor(
      IntentFactory innerEventsFactory, String transportTypeCode) {
    return IntentCallerFactory.createResultPlainCaller(
        innerEventsFactory,
        Constant.of(new TicketCode(transportTypeCode)),
        TransportActivityMapping.TransportScreen.ACTIVE_TRANSPORT_TICKETS_LIST);
  }

  /**
   * Opens details of the first ticket when the count-provider predicate accepts the group, and the
   * active tickets list otherwise.
   */
  public static ValueAction<SimpleGroupedItems<LocalItem, String>> ticketsListSource(
      IntentFactory eventsFactory) {
    ValueAction<SimpleGroupedItems<LocalItem, String>> defaultCaller =
        IntentCallerFactory.createDefaultCaller(
            eventsFactory, EventTicketsNavigator.EventsScreen.ACTIVE_TICKETS_LIST);
    Match<SimpleGroupedItems<LocalItem, String>, ValueAction<? super SimpleGroupedItems<LocalItem, String >>>
        intentMatch = new Match<>();
    intentMatch.when(CollectionPredicates.countProvider()).then(activeTicketDetails(eventsFactory));
    intentMatch.setDefault(defaultCaller);
    return ActionCallbacks.fromMatch(intentMatch);
  }

  public static ValueAction<SimpleGroupedItems<LocalItem, String>> notValidatedTickets(
      IntentFactory factory) {
    return IntentCallerFactory.createDefaultCaller(
        factory, TransportActivityMapping.TransportScreen.NOT_VALIDATED_TICKETS);
  }

  /**
   * Sends no arguments: NoopWriter writes nothing and the source always yields null.
   */
  public static ValueAction<SimpleGroupedItems<LocalItem, String>> activeParkingList(
      IntentFactory intentFactory) {
    return new IntentActionCreator<>(
        intentFactory,
        NoopWriter.FACTORY,
        Functions.nullSource(),
        ParkingModule.ParkingScreen.ACTIVE_PARKING_LIST);
  }

  /**
   * Builds a located context whose location comes from the item's "location" property, with the
   * other two sources null, then maps the group to its first item before opening the taxi order
   * status screen.
   */
  public static ValueAction<SimpleGroupedItems<LocalItem, String>> taxiOrderStatusList(
      IntentFactory intentFactory) {
    LocatedContextMapper locatedContextMapper =
        new LocatedContextMapper(
            ContextConverter.INSTANCE,
            TicketPresenters.locationSource(),
            Functions.nullSource(),
            Functions.nullSource());
    return ActionCallbacks.mapped(
        IntentCallerFactory.createConfigCaller(
            intentFactory,
            TaxiStatusMappers.createStatusMapper(),
            TaxiMenu.TaxiActivity.TAXI_ORDER_STATUS,
            locatedContextMapper),
        TicketPresenters.dataCollectionIdentity());
  }

  /**
   * Routes a group by its tickets: MOBILET codes open the MOBILET list, groups passing
   * townTicketsFilter open ticket details, and anything else opens the list for the fixed CALLPAY
   * code.
   */
  public static ValueAction<SimpleGroupedItems<LocalItem, String>> mobiletOrCallpayTickets(
      IntentFactory transportFactory) {
    Match<SimpleGroupedItems<LocalItem, String>, ValueAction<? super SimpleGroupedItems<LocalItem, String>>> match =
        new Match<>();
    match.when(TicketFilters.ticketsByCode("MOBILET_TOWN_TICKETS"))
        .then(
            IntentCallerFactory.createDefaultCaller(
                transportFactory,
                TransportActivityMapping.TransportScreen.MOBILET_TRANSPORT_TICKETS_LIST));
    match.when(TicketFilters.townTicketsFilter()).then(transportTicketDetails(transportFactory));
    match.setDefault(transportTicketsFor(transportFactory, "CALLPAY_TOWN_TICKETS"));
    return ActionCallbacks.fromMatch(match);
  }

  /**
   * Mirrors activeTicketDetails but opens the transport ticket details screen through a result
   * caller.
   */
  private static ValueAction<SimpleGroupedItems<LocalItem, String>> transportTicketDetails(
      IntentFactory transportFactory) {
    return ActionCallbacks.mapped(
        IntentCallerFactory.createResultPlainCaller(
            transportFactory,
            LocalItemDetailsArgsFactory.instance,
            TransportActivityMapping.TransportScreen.TRANSPORT_TICKET_DETAILS),
        TicketPresenters.dataCollectionIdentity());
  }
}
