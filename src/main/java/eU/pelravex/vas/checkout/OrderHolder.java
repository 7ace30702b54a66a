/*
 * Gives access to the order being checked out, shared by the step handlers.
 */
package eu.pelravex.vas.checkout;

import eu.pelravex.vas.checkout2.ExtendedOrderDetails;

public interface OrderHolder {

    ExtendedOrderDetails getOrder();
}
