/*
 * Creates the quantity picker section for a product. When the product config allows a picker, it
 * is built, filled with the holder's current amount and wrapped in a labelled container; otherwise
 * a hidden placeholder is returned. Amount changes are first stored in the AmountHolder and then
 * passed to an optional OnChangeListener that other code registers. getQuantity reads the stored
 * value back, so it reflects the last change the picker reported.
 */
package eu.pelravex.vas.productoptions;

import app.android.resource.LayoutIds2;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.view2.StringResources;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.vas.amount.AmountHolder;
import eu.pelravex.vas.amount.AmountListener;
import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.amount2.QuantityView;
import eu.pelravex.vas.amount2.Toggleable;
import eu.pelravex.vas.order2.QuantityPickerBinder;
import eu.pelravex.vas.order2.QuantityViewFactory;
import eu.pelravex.vas.quantity.QuantityController;
import eu.pelravex.vas.util.ViewUtils;
import events.EventSource;

import java.math.BigDecimal;

public class ProductOptionsViewCreator implements QuantityProvider, ViewCreator<View> {
	private EventSource events;
	private QuantityHolder source;
	private AmountHolder selection;
	private StringResources strings;
	private OnExceedListener factory;
	private Toggleable options;
	private QuantityViewFactory.Mode stateHolder;
	/**
	 * Optional and single; setListener replaces it, and it may stay null.
	 */
	private OnChangeListener listener;

	public ProductOptionsViewCreator(QuantityHolder source, EventSource events, StringResources strings,
			AmountHolder holder, OnExceedListener factory, Toggleable options, QuantityViewFactory.Mode stateHolder) {
		this.source = source;
		this.events = events;
		this.strings = strings;
		this.selection = holder;
		this.factory = factory;
		this.options = options;
		this.stateHolder = stateHolder;
	}

	/**
	 * Gives the picker's view a fixed id before it is placed in the container.
	 */
	private QuantityView createWrappedView(QuantityPickerBinder binder, android.content.Context context) {
		QuantityView view = binder.createView(context);
		view.getView().setId(1000);
		return view;
	}

	@Override
	public View createView(android.content.Context context) {
		if (QuantityPickerBinder.shouldShow(source.getConfig())) {
			QuantityPickerBinder binder = new QuantityPickerBinder(new AmountListener(selection) {
				@Override
				public void onAmountChanged(Quantity amount) {
					// The holder is updated before the listener runs, so the listener and
					// getQuantity see the same value.
					super.onAmountChanged(amount);
					if (listener != null) {
						listener.onAmountChanged(amount);
					}
				}
			}, factory, strings, options, stateHolder);
			QuantityView view = createWrappedView(binder, context);
			// Starts the picker from the holder's current amount and the product config.
			binder.updateView(view, selection.getAmount(), source.getConfig());
			return wrapView(context, view);
		} else {
			// A gone placeholder keeps the return value non-null while the section takes no space.
			View result = new View(context);
			result.setVisibility(View.GONE);
			return result;
		}
	}

	/**
	 * Assumes the quantityPicker layout contains a quantityContainer group and a quantityLabel
	 * text view.
	 */
	public ViewGroup wrapView(final android.content.Context context, QuantityView view) {
		ViewGroup container = (ViewGroup) ViewUtils.inflateView(LayoutIds2.quantityPicker, context, null);
		((ViewGroup) ViewUtils.findView(container, WidgetIds.quantityContainer)).addView(view.getView(),
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Unbounded quantity configs get a different label text.
		setLabel(container, QuantityController.isUnboundedConfig(source.getConfig()) ? MessageIds.quantityUnboundedLabel
				: MessageIds.quantityLabel);
		// The container takes on the picker's visibility, so a hidden picker hides its label too.
		container.setVisibility(view.getView().getVisibility());

		// basic accessibility: the container describes itself with the texts of its children
		container.setFocusableInTouchMode(true);
		// Built from the texts present now, after the label has been set.
		StringBuilder builder = new StringBuilder();
		collectText(container, builder);
		container.setContentDescription(builder.toString());
		return container;
	}

	/**
	 * Walks the tree depth first and appends the text of each TextView followed by a comma and a
	 * space. For a label "Quantity" and a picker showing "2", the result is "Quantity, 2, ",
	 * trailing separator included.
	 */
	private void collectText(ViewGroup group, StringBuilder string) {
		int count = group.getChildCount();
		for (int index = 0; index < count; index++) {
			View child = group.getChildAt(index);
			if (child instanceof ViewGroup) {
				collectText((ViewGroup) child, string);
			} else if (child instanceof TextView) {
				string.append(((TextView) child).getText());
				string.append(", ");
			}
		}
	}

	public void setLabel(ViewGroup container, int labelId) {
		TextView label = (TextView) ViewUtils.findView(container, WidgetIds.quantityLabel);
		label.setText(strings.getString(labelId));
	}

	public void setListener(OnChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public BigDecimal getQuantity() {
		Quantity amount = selection.getAmount();
		return amount == null ? null : amount.getValue();
	}
}
