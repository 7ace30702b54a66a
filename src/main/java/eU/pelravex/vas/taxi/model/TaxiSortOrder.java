/*
 * Sort options for taxi lists, each holding a fixed tag returned by getSortTag.
 */
package eu.pelravex.vas.taxi.model;

public enum TaxiSortOrder {
    ListByArrivalTime("by_arrival_time"),
    ListByCheapest("by_price");

    private String sortTag;

    TaxiSortOrder(String sortTag) {
        this.sortTag = sortTag;
    }

    public String getSortTag() {
        return sortTag;
    }
}
