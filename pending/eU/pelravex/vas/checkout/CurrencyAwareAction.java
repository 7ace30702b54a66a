/*
 * Shows delivery methods by their display name in a labeled view whose inner view is an
 * AmountAndRecipientAction. Picking a method fills that inner view with amounts in the given
 * currency, then passes the method on to the callback.
 */
package eu.pelravex.vas.checkout;

import app.android.resource.MessageIds;

import android.content.Context;

import app.collect.Converter;
import app.view2.ValueConsumer;

import eu.pelravex.vas.checkout2.DeliveryMethods.DeliveryMethod;
import eu.pelravex.vas.matchers.Mappers;

import order.LabeledViewCreator;

import widgets.AmountAndRecipientAction;

import java.util.Currency;

public class CurrencyAwareAction extends LabeledViewCreator<DeliveryMethod, AmountAndRecipientAction> {

	private Currency currency;

	private ValueConsumer<? super DeliveryMethod> callback;

	public CurrencyAwareAction(Currency currency, ValueConsumer<? super DeliveryMethod> callback) {
		super(MessageIds.deliveryMethodLabel, Mappers.nameMapper(), new Converter<DeliveryMethod, CharSequence>() {

			@Override
			public CharSequence convert(DeliveryMethod t) {
				return t.getDisplayName();
			}
		});
		this.currency = currency;
		this.callback = callback;
	}

	@Override
	public void execute(DeliveryMethod t) {
		// Base handling runs first and the amounts are bound next, so the callback sees the method
		// only after the inner view shows its amounts.
		super.execute(t);
		OrderDeliveryScreen.bindAmounts(t, currency, getPresenter());
		this.callback.accept(t);
	}

	protected AmountAndRecipientAction getPresenter() {
		return super.getInnerView();
	}

	@Override
	protected AmountAndRecipientAction createInnerView(Context context) {
		return new AmountAndRecipientAction(context);
	}

}
