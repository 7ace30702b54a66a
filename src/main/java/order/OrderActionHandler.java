/*
 * Advances the host's wizard by one step for each consumed checkout step, without reading the
 * step's contents.
 */
package order;

import eu.pelravex.vas.checkout3.CheckoutStep;
import wizard.WizardHost;

public class OrderActionHandler implements ResultConsumer {
    private WizardHost service;

    public OrderActionHandler(WizardHost service) {
        this.service = service;
    }

    @Override
    public void consume(CheckoutStep checkoutStep) {
        service.getWizard().proceed();
    }
}
