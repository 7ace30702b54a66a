/*
 * Billing address action that either sends the entered address, sends a request without an
 * address, or reports the billing step to a result consumer. Responses go through a
 * BillingFieldFiller subscribed in the constructor, which copies the returned address into the
 * held order.
 */
package eu.pelravex.vas.checkout;

import eu.pelravex.vas.checkout2.AddressParams;
import eu.pelravex.vas.checkout2.OrderWithAddress;
import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.forms.CheckBoxFiller;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.checkout3.CheckoutStep;

import app.ui.binding.ComparedValueLoader;
import app.ui.binding.Validatable;

import com.dorrebex.android.base.interfaces.ValueGetter;

import order.HasNumber;
import order.ResultConsumer;

public class BillingExecutor extends ComparedValueLoader<OrderWithAddress, AddressParams, Address2> {

	private CheckBoxFiller<?> checkBoxFiller;
	private OrderHolder orderHolder;
	private ResultConsumer resultConsumer;

	public BillingExecutor(ResultSubscriberFactory<? super AddressParams, ? extends OrderWithAddress> resultSource,
			HasNumber numericSource, ValueGetter<? extends Address2> addressSource, CheckBoxFiller<?> checkBoxFiller,
			OrderHolder orderHolder, ResultConsumer resultConsumer, Validatable validatable,
			ResultSubscriberFactory<? super Address2, ?> address2Source) {
		super(resultSource.subscribe(new BillingFieldFiller(orderHolder, resultConsumer)), numericSource, addressSource,
				validatable, address2Source);
		this.checkBoxFiller = checkBoxFiller;
		this.orderHolder = orderHolder;
		this.resultConsumer = resultConsumer;
	}

	@Override
	public void execute() {
		// Checked box: the base loader sends the entered address. Unchecked with an existing
		// billing address: a request with a null address is dispatched. Otherwise the billing step
		// is handed to the consumer.
		if (checkBoxFiller.isChecked()) {
			super.execute();
		} else if (orderHolder.getOrder().getBillingAddress() != null) {
			dispatch(new AddressParams(getId(), null));
		} else {
			resultConsumer.consume(CheckoutStep.BILLING);
		}
	}

	@Override
	protected AddressParams buildParam(long id, Address2 address) {
		return new AddressParams(id, address);
	}

}
