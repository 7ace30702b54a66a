package app.products;

import eu.pelravex.vas.location7.LocationSummary;

import java.util.List;

/**
 * Holds the location summaries of a checkout selection (declared nowhere; written from
 * checkout2.OrderSelection, which implements it).
 */
public interface ItemSource {

    List<? extends LocationSummary> getItems();

    void setItems(List<? extends LocationSummary> items);
}
