/*
 * Spinner for picking a delivery method, with a fixed label message and widget id; the passed
 * consumer gets the selection. Its adapter inflates separate layouts for the closed item and the
 * dropdown rows and maps items through the name and label mappers. Rows for methods that are not
 * available are disabled. Each row's prices are filled by OrderDeliveryScreen.bindAmounts in the
 * currency given to the spinner.
 */
package eu.pelravex.vas.checkout;

import app.view2.ValueConsumer;

import android.content.Context;
import android.view.View;

import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.checkout2.DeliveryMethods;

import order.SpinnerViewBase;

import adapter2.ConvertingSelectableAdapter;
import adapter2.ExtendedArrayAdapter;

import resources.LayoutIds;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;

import java.util.Currency;

public class OrderDeliveryList extends SpinnerViewBase<DeliveryMethods.DeliveryMethod> {

	private Currency currency;

	public OrderDeliveryList(ValueConsumer<? super DeliveryMethods.DeliveryMethod> consumer, Currency currency) {

		super(consumer, MessageIds.deliveryMethodLabel, WidgetIds.deliveryMethod);
		this.currency = currency;
	}

	@Override
	protected ExtendedArrayAdapter<DeliveryMethods.DeliveryMethod> createAdapter(Context context) {
		return new OrderDeliveryListAdapter(context, currency);
	}

	/**
	 * Static nested adapter that keeps its own copy of the currency reference, because it has no
	 * access to the outer instance.
	 */
	private static class OrderDeliveryListAdapter extends ConvertingSelectableAdapter<DeliveryMethods.DeliveryMethod> {

		private Currency currency;

		public OrderDeliveryListAdapter(Context context,  Currency currency) {
			super(context, LayoutIds.deliveryMethodItem, LayoutIds.deliveryMethodDropdownItem, Mappers.nameMapper(), Mappers.labelMapper());
			this.currency = currency;

		}

		/**
		 * A disabled dropdown row cannot be picked, so unavailable methods stay listed but not
		 * selectable.
		 */
		@Override
		public boolean isEnabled(int position) {
			DeliveryMethods.DeliveryMethod item = (DeliveryMethods.DeliveryMethod) getItem(position);
			return item.isAvailable();
		}


		@Override
		protected void bindItem(int position, DeliveryMethods.DeliveryMethod item, View convertView) {
			// The base binding runs first; the price fields are then filled on top of it in the
			// same row view.
			super.bindItem(position, item, convertView);
			OrderDeliveryScreen.bindAmounts(item, currency, convertView);
		}
	}
}
