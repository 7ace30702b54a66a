/*
 * Shows a discount form and a footer built from order details, sends the chosen discount values
 * off for recalculation, and tracks whether the form still shows the calculated values. trySubmit
 * sends a DiscountParams through the action that the constructor got by subscribing onCalculated
 * to the source. When a result arrives, onCalculated copies it into the host's order, refreshes
 * both views and marks the state CALCULATED. The form's validation changes then reach
 * updateStatus, which decides whether to pass them to the ValidationController. The state and
 * loaded fields survive recreation through a ParcelQueue written and read in the same fixed order.
 */
package eu.pelravex.vas.checkout;

import formbinding.FormBinder;
import formbinding.StepExecutor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.parcel.ParcelQueue;
import com.dorrebex.android.toolkit.view.InflatingViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreator;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import compare.Equality;

import eu.pelravex.android.lifecycle.StateSaver;
import eu.pelravex.vas.dynamicform.FormChoiceGroup;
import eu.pelravex.vas.dynamicform.FormChoiceItem;
import eu.pelravex.vas.dynamicform.FormContainer;
import eu.pelravex.vas.field.FormFactories;
import eu.pelravex.vas.checkout2.DiscountParams;
import eu.pelravex.vas.checkout2.ExtendedOrderDetails;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.query.ResultSubscriberFactory;
import eu.pelravex.vas.util.ViewUtils;
import eu.pelravex.vas.validation2.ValidationState;

import app.view2.LinearLayoutViewCreator;

import resources.LayoutIds;

import uibinding.Enableable;

import app.ui.fillers.HintVisibilityListener;
import app.ui.fillers.ValidationController;

import java.util.Map;

public class OrderDeliveryBlock extends LinearLayoutViewCreator<OrderSelection> implements StepExecutor, StateSaver<ParcelQueue> {

	private FormBinder<FormContainer, FormChoiceGroup, FormChoiceItem> dataBinder;
	private ValueAction<? super DiscountParams> resultExecutor;
	private ViewCreatorAndFiller<? super ExtendedOrderDetails> footerCreator;
	/**
	 * Becomes true on the first accepted submit; from then on a NOT_FILLED status is reported as
	 * VALID.
	 */
	private boolean loaded;
	private ValidationController calculationTracker;
	/**
	 * Last status stored by updateStatus or onCalculated; CALCULATED means the views show a result
	 * from the calculation source.
	 */
	private ValidationState state;
	private CheckoutStepBase host;

	public OrderDeliveryBlock(CheckoutStepBase host, ResultSubscriberFactory<? super DiscountParams, ? extends ExtendedOrderDetails> source,
	        Enableable showHint, ViewCreatorAndFiller<? super ExtendedOrderDetails> vatView, HintVisibilityListener hintController,
	        ViewCreator<? extends LinearLayout> containerViewCreator) {
		super(containerViewCreator);
		this.host = host;
		// Each result the returned action produces comes back through onCalculated, so
		// resultExecutor must only be used after this assignment.
		resultExecutor = source.subscribe(this::onCalculated);
		footerCreator = vatView;
		calculationTracker = new ValidationController(showHint, hintController);
		// Passes this block as the StepExecutor, and uses separate inflated layouts for discount
		// groups and discount items.
		dataBinder = new FormBinder<>(FormFactories.createDialogField(host.getEventRegistry().getFormProvider(), host.getContext(), host.getDialogRequests(), host.getDialogContext()), null, this,
		        new InflatingViewCreator<>(LayoutIds.discountFormGroup), new InflatingViewCreator<>(LayoutIds.discountFormItem), host.getEventRegistry());
		host.getEventRegistry().register(getClass().getName(), this);
	}

	/**
	 * The form is bound to the discounts alone, while the footer gets the whole order.
	 */
	private void refreshViews(ExtendedOrderDetails order) {
		dataBinder.execute(order.getDiscounts());
		footerCreator.execute(order);
	}

	private void onCalculated(ExtendedOrderDetails order) {
		// The result is merged into the host's order first, and the views then render that merged
		// order, so later reads of host.getOrder() see the same values as the screen.
		host.getOrder().copyFromExtended(order);
		refreshViews(host.getOrder());
		// Set after the refresh, so any updateStatus call raised while the form refills still sees
		// the previous state.
		state = ValidationState.CALCULATED;
		calculationTracker.hasValidState(state);
	}

	private boolean isLoaded() {
		return loaded;
	}

	@Override
	public void updateStatus(ValidationState status) {
		boolean shouldUpdate = true;
		ValidationState reportedStatus = status;
		// Example: the form reports NOT_FILLED after a submit has happened; state stores
		// NOT_FILLED but VALID is passed to the tracker. Before any submit, NOT_FILLED passes
		// through unchanged.
		if (status == ValidationState.NOT_FILLED && isLoaded()) {
			reportedStatus = ValidationState.VALID;
		} else if (state == ValidationState.CALCULATED) {
			// keep the calculated state while the form still holds the order's values
			shouldUpdate = !hasSelectedValues();
		}
		// When the calculated state is kept, neither state nor the tracker change, so the tracker
		// keeps the VALID it got from onCalculated.
		if (shouldUpdate) {
			state = status;
			calculationTracker.hasValidState(reportedStatus);
		}
	}

	/**
	 * Returns true only if, for each option of the host order's discounts, the form value under
	 * the option's name matches the option's value by Equality.matches; it also returns true when
	 * there are no discounts or no options.
	 */
	private boolean hasSelectedValues() {
		Map<String, Object> selected = dataBinder.getValues();
		FormContainer allOptions = host.getOrder().getDiscounts();
		if (allOptions != null) {
			for (FormChoiceItem option : allOptions.getOptions()) {
				Object selectedValue = selected.get(option.getName());
				if (!Equality.matches(option.getValue(), selectedValue)) {
					return false;
				}
			}
		}
		return true;
	}

	@Override
	protected void populate(ViewGroup container, Context context) {
		View formView = dataBinder.createView(host.getContext());
		// -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
		ViewGroup.MarginLayoutParams lineParams = new ViewGroup.MarginLayoutParams(-1, -2);
		lineParams.bottomMargin = ViewUtils.getTinySpacing(container.getResources());
		// Index 0 puts the form above anything already in the container; the footer is appended
		// after it.
		container.addView(formView, 0, lineParams);
		container.addView(footerCreator.createView(context));
	}

	@Override
	public void onRestoreInstanceState(ParcelQueue queue) {
		// Reads must follow the offer order in onSaveInstanceState: state first, then loaded.
		state = (ValidationState) queue.poll();
		loaded = (Boolean) queue.poll();
	}

	@Override
	public void execute(OrderSelection contract) {
		refreshViews(contract.getOrder());
	}

	/**
	 * Returns false after sending the request when the tracker is valid, and true without sending
	 * anything otherwise.
	 */
	public boolean trySubmit() {
		if (calculationTracker.isValid()) {
			// Set before the request goes out, so updateStatus already treats the block as loaded
			// while the result is pending.
			loaded = true;
			resultExecutor.execute(new DiscountParams(host.getDiscountItems(), dataBinder.getValues()));
			return false;
		}
		return true;
	}

	@Override
	public ParcelQueue onSaveInstanceState() {
		ParcelQueue queue = new ParcelQueue();
		queue.offer(state);
		queue.offer(loaded);
		return queue;
	}

}
