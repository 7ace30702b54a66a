/*
 * Loader that turns the order id and current address into delivery parameters, adding the delivery
 * method, delivery time and selected choices read from their sources at build time. The
 * constructor forwards the result action, id source, address source, validator and address source
 * factory to ComparedValueLoader.
 */
package eu.pelravex.vas.checkout;

import eu.pelravex.vas.dynamicform.FormChoiceGroup;
import eu.pelravex.vas.dynamicform.FormChoiceItem;
import eu.pelravex.vas.checkout2.AddressWithNotes;
import eu.pelravex.vas.checkout2.DeliveryMethods;
import eu.pelravex.vas.checkout2.DeliveryParams;
import eu.pelravex.vas.checkout2.OrderDetails2;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import app.ui.binding.ComparedValueLoader;
import app.ui.binding.Validatable;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;

import order.HasNumber;

import eu.pelravex.vas.deliverytime.DeliveryTime;

import choice.ChoiceSelector;

public class AddressExecutor extends ComparedValueLoader<OrderDetails2, DeliveryParams, AddressWithNotes> {
	/**
	 * Getters are stored rather than values, so later changes are picked up at each build.
	 */
	private ValueGetter<? extends DeliveryTime> deliveryTimeSource;
	private ChoiceSelector<FormChoiceGroup, FormChoiceItem> choiceSelector;
	private ValueGetter<DeliveryMethods.DeliveryMethod> deliveryMethodSource;

	public AddressExecutor(ValueAction<? super DeliveryParams> resultSource, ValueGetter<? extends DeliveryTime> deliveryTimeSource,
			ChoiceSelector<FormChoiceGroup, FormChoiceItem> choiceSelector, HasNumber numericSource,
			ValueGetter<DeliveryMethods.DeliveryMethod> deliveryMethodSource,
			ValueGetter<? extends AddressWithNotes> addressSource, Validatable validatable,
			ResultSubscriberFactory<? super AddressWithNotes, ?> addressSourceFactory) {
		super(resultSource, numericSource, addressSource, validatable, addressSourceFactory);
		this.deliveryTimeSource = deliveryTimeSource;
		this.choiceSelector = choiceSelector;
		this.deliveryMethodSource = deliveryMethodSource;
	}

	private DeliveryMethods.DeliveryMethod currentDeliveryMethod() {
		// Must return a non-null method, since buildParam reads its text.
		return deliveryMethodSource.getValue();
	}

	@Override
	protected DeliveryParams buildParam(long id, AddressWithNotes address) {
		// Only the method's text goes into the parameters, not the method object; the time and
		// selection are whatever their sources hold at this moment.
		return new DeliveryParams(id, currentDeliveryMethod().getText(), address, deliveryTimeSource.getValue(),
				choiceSelector.getSelection());
	}
}
