/*
 * Identifies a taxi order by its id and list position, and also records whether it is shown as a
 * list or on a map.
 */
package eu.pelravex.vas.taxi.model;

import ui.adapter3.PositionedItem;

import eu.pelravex.vas.matchers.Identifiable2;

public class TaxiOrderIdentifier extends PositionedItem<Long> implements Identifiable2 {
    private final TaxiViewMode viewMode;

    public TaxiOrderIdentifier(long taxiId, int position, TaxiViewMode viewMode) {
        super(taxiId, position);
        this.viewMode = viewMode;
    }

    public TaxiViewMode getViewMode() {
        return viewMode;
    }

    @Override
    public long getId() {
        // The id is the positioned item itself.
        return getItem();
    }
}
