package order;

import eu.pelravex.vas.checkout3.CheckoutStep;

/**
 * Callback taking a checkout step; OrderActionHandler implements it to advance the wizard.
 */
public interface ResultConsumer {
    void consume(CheckoutStep step);
}
