/*
 * Supplies a taxi order status; TaxiStatusResponse implements it.
 */
package eu.pelravex.vas.taxi.model;

public interface TaxiStatusProvider {
    TaxiOrderStatus getStatus();
}
