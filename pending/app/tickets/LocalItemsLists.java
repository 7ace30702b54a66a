/*
 * Builds grouped local-item queries against LocalItemsStorage for ticket kinds such as town
 * tickets, parking, taxi and events. Each public method collects one loader request per kind code
 * into a list, then toStorage folds that list into a single CompositeQuery whose result is mapped
 * by the grouped-items mapper. Default loaders take only a kind code, while flagged loaders also
 * carry a Boolean passed straight to createGroupedLoader. allItems sends TRUE with the two
 * town-ticket codes and townItems sends FALSE with the same codes. Requests reach the composite
 * query in the order they were added.
 */
package app.tickets;

import app.collections3.CollectionAddSelector;
import app.collections3.DataCollectionFilter;

import com.dorrebex.android.toolkit.model.SimpleGroupedItems;

import eu.pelravex.vas.functional.ConsumerSpec;
import eu.pelravex.vas.impl.localitems.LocalItem;
import eu.pelravex.vas.impl.localitems.LocalItemsStorage;
import eu.pelravex.vas.localitems.LocalItemsLoaders;
import eu.pelravex.vas.query.CompositeQuery;
import eu.pelravex.vas.query.MappedServiceProvider;
import eu.pelravex.vas.query.ServiceRequest;

import java.util.ArrayList;
import java.util.List;

public final class LocalItemsLists {
  public static ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage>
      allItems() {
    return toStorage(buildAll());
  }

  /**
   * Any kind string is accepted as given; the result holds exactly one default loader request for
   * it.
   */
  public static ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage>
      itemsFor(String kind) {
    List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
        serviceRequests = new ArrayList<>();
    addCode(serviceRequests, kind);
    return toStorage(serviceRequests);
  }

  private static void addEvents(
      List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
          serviceRequests) {
    addCode(serviceRequests, "EVENTS");
  }

  /**
   * Shared by the fixed-kind helpers (PARKING, TAXI, EVENTS) and itemsFor, so every default loader
   * comes from LocalItemsLoaders.createGroupedDefaultLoader.
   */
  private static void addCode(
      List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
          serviceRequests,
      String kind) {
    serviceRequests.add(LocalItemsLoaders.createGroupedDefaultLoader(kind));
  }

  /**
   * The Boolean is boxed and handed on unchanged, so a null here reaches createGroupedLoader as
   * null.
   */
  private static void addFlagged(
      List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
          serviceRequests,
      String kind,
      Boolean pastItems) {
    serviceRequests.add(LocalItemsLoaders.createGroupedLoader(kind, pastItems));
  }

  /**
   * Same result as itemsFor("PARKING"): a query over one default loader.
   */
  public static ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage>
      parkingItems() {
    return itemsFor("PARKING");
  }

  /**
   * Always passes TRUE, matching what allItems uses for town tickets.
   */
  public static ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage>
      flaggedItems(String kind) {
    List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
        serviceRequests = new ArrayList<>();
    addFlagged(serviceRequests, kind, Boolean.TRUE);
    return toStorage(serviceRequests);
  }

  /**
   * Adds two requests with FALSE; compare addTownTicketsFlagged, which adds the same two codes
   * with TRUE.
   */
  private static void addTownTickets(
      List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
          serviceRequests) {
    addFlagged(serviceRequests, "MOBILET_TOWN_TICKETS", Boolean.FALSE);
    addFlagged(serviceRequests, "CALLPAY_TOWN_TICKETS", Boolean.FALSE);
  }

  /**
   * Builds five requests in this order: MOBILET and CALLPAY town tickets flagged TRUE, then
   * PARKING, TAXI and EVENTS default loaders.
   */
  private static List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
      buildAll() {
    List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
        serviceRequests = new ArrayList<>();
    addTownTicketsFlagged(serviceRequests);
    addParking(serviceRequests);
    addTaxi(serviceRequests);
    addEvents(serviceRequests);
    return serviceRequests;
  }

  private static void addParking(
      List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
          serviceRequests) {
    addCode(serviceRequests, "PARKING");
  }

  private static List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
      buildTownFlags() {
    List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
        serviceRequests = new ArrayList<>();
    addTownTickets(serviceRequests);
    return serviceRequests;
  }

  private static void addTaxi(
      List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
          serviceRequests) {
    addCode(serviceRequests, "TAXI");
  }

  public static ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage>
      townItems() {
    return toStorage(buildTownFlags());
  }

  private static void addTownTicketsFlagged(
      List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
          serviceRequests) {
    addFlagged(serviceRequests, "MOBILET_TOWN_TICKETS", Boolean.TRUE);
    addFlagged(serviceRequests, "CALLPAY_TOWN_TICKETS", Boolean.TRUE);
  }

  /**
   * Every public builder ends here: all requests become steps of one CompositeQuery combined
   * through the shared DataCollectionFilter and CollectionAddSelector instances, and the query is
   * wrapped with the grouped-items mapper.
   */
  private static ServiceRequest<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage>
      toStorage(List<ServiceRequest<SimpleGroupedItems<LocalItem, String>, LocalItemsStorage>>
          localItemRequests) {
    CompositeQuery<List<SimpleGroupedItems<LocalItem, String>>, LocalItemsStorage> query =
        new CompositeQuery<>();
    query.addSteps(
        localItemRequests,
        new ConsumerSpec<>(
            DataCollectionFilter.getInstance(), CollectionAddSelector.getInstance()));
    return new MappedServiceProvider<>(query, LocalItemsLoaders.getGroupedItemsMapper());
  }
}
