/*
 * Builds EventFilter predicates over grouped local items, HasTitle values, HasCalendar values and
 * property sources, used to pick ticket kinds by code prefix or by state. Code filters reduce a
 * group to its first item and test whether the string that item supplies starts with the kind
 * code, so all kind filters share one matching path.
 */
package app.tickets;

import app.collections3.CollectionPredicates;

import app.events.filter.GroupedPredicates;
import app.events.filter.Predicates;

import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.localitems.model.EventDateMapper;
import eu.pelravex.vas.localitems.model.HasCalendar;
import eu.pelravex.vas.matchers.EventFilters;
import eu.pelravex.vas.matchers.HasTitle;
import eu.pelravex.vas.property.Property;
import eu.pelravex.vas.property.PropertyEvents;
import eu.pelravex.vas.property.PropertyFunctions;
import eu.pelravex.vas.property.PropertySource;

public final class TicketFilters {
  /**
   * Fires on a boolean change of the "can_finish_ongoing_order" property.
   */
  public static EventFilter<PropertySource> canFinishOngoingOrder() {
    return PropertyEvents.booleanChange("can_finish_ongoing_order");
  }

  /**
   * Combines two tests with OR: the count-provider predicate and the given code filter, so a group
   * passes if either accepts it.
   */
  private static EventFilter<SimpleGroupedItems<LocalItem, String>> withEventFilter(
      EventFilter<SimpleGroupedItems<LocalItem, String>> codeFilter) {
    return Predicates.toOrPredicateCopy(CollectionPredicates.countProvider())
        .addPredicate(codeFilter);
  }

  /**
   * The group is reduced to its first item by dataCollectionIdentity and that item is tested for
   * the kind prefix; for example "PARKING" accepts a first item whose string is "PARKING" or
   * "PARKING_X".
   */
  public static EventFilter<SimpleGroupedItems<LocalItem, String>> ticketsByCode(
      CharSequence kind) {
    return GroupedPredicates.matching(ticketsByKind(kind)).mapWith(TicketPresenters.dataCollectionIdentity());
  }

  /**
   * Reads the "Validated" Boolean from the first item's properties and negates it; an empty data
   * list throws on get(0), and a null value throws when unboxed.
   */
  private static boolean isNotValidated(SimpleGroupedItems<LocalItem, String> localItems) {
    Property<Boolean> validatedProperty =
        PropertyFunctions.propertyFinder("Validated", Boolean.class)
            .convert((localItems.getData().get(0)).getProperties());
    return !(Boolean) validatedProperty.getValue();
  }

  public static EventFilter<HasCalendar> currentEvent() {
    return Predicates.mapNotNullElements(EventDateMapper.getInstance());
  }

  /**
   * Prefix test only, not equality, so a kind code also matches longer codes that begin with it.
   */
  public static EventFilter<HasTitle> ticketsByKind(CharSequence filterText) {
    return EventFilters.supplierStringFilter(Predicates.startsWithText(filterText));
  }

  public static EventFilter<SimpleGroupedItems<LocalItem, String>> eventTickets() {
    return ticketsByCode("EVENTS");
  }

  /**
   * Only the first item of each group decides, through isNotValidated.
   */
  public static EventFilter<SimpleGroupedItems<LocalItem, String>> notValidatedTickets() {
    return GroupedPredicates.matching(items -> isNotValidated(items));
  }

  public static EventFilter<SimpleGroupedItems<LocalItem, String>> parkingTickets() {
    return ticketsByCode("PARKING");
  }

  public static EventFilter<SimpleGroupedItems<LocalItem, String>> townTicketsFilter() {
    return withEventFilter(townTickets());
  }

  public static EventFilter<SimpleGroupedItems<LocalItem, String>> taxiTickets() {
    return ticketsByCode("TAXI");
  }

  public static EventFilter<HasTitle> townTicketsKind() {
    return ticketsByKind("TOWN_TICKETS");
  }

  public static EventFilter<SimpleGroupedItems<LocalItem, String>> townTickets() {
    return ticketsByCode("TOWN_TICKETS");
  }
}
