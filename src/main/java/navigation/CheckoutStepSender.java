package navigation;

import eu.pelravex.vas.checkout3.CheckoutStep;

/**
 * Takes the checkout step to go to (declared nowhere; written from its users: checkout/OrderDeliveryEventForwarder
 * hands each step key on to it, and OrderCheckoutFragment gives its step holder as the one).
 */
public interface CheckoutStepSender {
    void send(CheckoutStep step);
}
