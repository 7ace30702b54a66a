/*
 * Base for a checkout address step that supplies the step's view and its next-button action.
 * getButtonHandler wires an address-suggestion source for the order into a data source whose
 * suggestions land in the subclass's SuggestionField. It then wraps the subclass's step action so
 * validation results go to one ResultCollector shared by every handler it builds. Subclasses
 * provide the step state, suggestion field, filler view, step action and the conversion of
 * suggestions into address items, and wrapFiller adds a country loader around that filler.
 */
package eu.pelravex.vas.checkout;

import operation.binding.Loader;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import app.collect.Converter;
import app.ui.binding.PackageLoader;
import app.ui.binding.ResultConsumer;
import app.ui.binding.SuggestionField;
import app.view2.ValueConsumer;

import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.address2.CountryResult;
import eu.pelravex.vas.address2.RegionRequests;
import eu.pelravex.vas.checkout2.DeliveryAddresses;
import eu.pelravex.vas.checkout2.OrderAddressSuggestions;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.location7.LocationDetails;
import eu.pelravex.vas.location7.LocationEditor;
import eu.pelravex.vas.location7.LocationInfo;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import order.ButtonHandlerProvider;

import app.validation3.ResultCollector;
import validation3.ResultSink;
import app.validation3.UiBindings;
import app.validation3.ValidationResult;

import view.creator.ViewCreatorSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AddressStepBase<Address extends LocationEditor> implements ViewCreatorSource<OrderSelection, Object>,
		ButtonHandlerProvider {

	/**
	 * The tax number is ignored by the default field checker, so two addresses that differ only
	 * there compare equal.
	 */
	private static final List<AddressEqualityChecker.AddressField> DEFAULT_EXCLUDED_FIELDS = Collections
			.singletonList(AddressEqualityChecker.AddressField.TAX_NO);
	private String dialogTag;
	/**
	 * One collector per step, created in the constructor and exposed through getResultObservable.
	 */
	private ResultSink<ValidationResult> resultSink;
	private CheckoutStepBase step;

	protected abstract ValueGetter<? extends LocationDetails> createStepState();

	protected AddressStepBase(CheckoutStepBase step, String dialogTag) {
		super();
		this.step = step;
		this.dialogTag = dialogTag;
		this.resultSink = new ResultCollector();
	}

	@Override
	public VoidAction getButtonHandler() {
		// createStepState returns null until the subclass's view is set up, so asking for the
		// handler earlier throws.
		if (createStepState() == null) {
			throw new IllegalStateException("You have to initialize view first");
		}
		AddToBookDialogFactory dialogFactory = new AddToBookDialogFactory(step.getDialogManager(), createStepState(),
				dialogTag);
		SuggestionField<Address, OrderSelection, LocationInfo, LocationDetails> suggestionField = createSourceStep();
		// Suggestions fetched for the order reach createAddressConsumer, which replaces the
		// suggestion field's list.
		OrderDeliveryDataSource source = new OrderDeliveryDataSource(dialogFactory,
				AddressSourceFactory.createAddressSource(step.getRequestContext()), createAddressConsumer(suggestionField),
				step, step);
		return UiBindings.validatedAction(resultSink, createStepAction(source));
	}

	protected abstract SuggestionField<Address, OrderSelection, LocationInfo, LocationDetails> createSourceStep();

	/**
	 * Hook for subclasses; the default passes the consumer through unchanged.
	 */
	protected ValueAction<? super OrderSelection> filterConsumer(ValueAction<? super OrderSelection> consumer) {
		return consumer;
	}

	@Override
	public ViewCreatorAndFiller<? super OrderSelection> create(Object something) {
		// The argument is ignored; every call builds a fresh filler.
		return createFiller();
	}

	protected abstract ViewCreatorAndFiller<? super OrderSelection> createFiller();

	protected ViewCreatorAndFiller<OrderSelection> wrapFiller(ViewCreatorAndFiller<? super OrderSelection> original) {
		// The loader reports through the step service's failure and success events for a
		// CountryResult request, together with step.onPreCreate().
		Loader loader = RegionRequests.productsRequest(
				OrderDeliveryRequests.createAlternativeObserver(step.getRequestContext(),
						step.getStepService().getFailureEvents(), step.getStepService().getSuccessEvents(),
						CountryResult.class),
				step.onPreCreate());
		return new PackageLoader<>(original, loader, filterConsumer(original));
	}

	protected ValueAction<OrderAddressSuggestions> createAddressConsumer(
			final SuggestionField<Address, OrderSelection, LocationInfo, LocationDetails> sourceStep) {
		return suggestions -> pushAddresses(sourceStep, suggestions);
	}

	static List<DeliveryAddresses.DeliveryAddress> extractAddresses(DeliveryAddresses addresses) {
		// A null input yields an empty immutable list, so callers can iterate without a null
		// check.
		return addresses != null ? addresses.getAddresses()
				: Collections.<DeliveryAddresses.DeliveryAddress> emptyList();
	}

	private void pushAddresses(SuggestionField sourceStep, OrderAddressSuggestions value) {
		// Copied into a new list so the field holds its own list rather than the one the subclass
		// built.
		sourceStep.setSuggestions(new ArrayList<>(buildAddressItems(value)));

	}

	public ResultSink<ValidationResult> getResultObservable() {
		return resultSink;
	}

	protected abstract VoidAction createStepAction(ResultSubscriberFactory<Address2, Object> dataSource);

	protected ValueConsumer<LocationDetails> createAddressStep(ValueAction<? super Address> receiver,
			Converter<? super LocationDetails, ? extends Address> creator) {
		return new ResultConsumer<>(receiver, creator);
	}

	/**
	 * Uses DEFAULT_EXCLUDED_FIELDS; override to compare tax numbers as well.
	 */
	protected EqualityChecker<LocationInfo> createFieldChecker() {
		return new AddressEqualityChecker(DEFAULT_EXCLUDED_FIELDS);
	}

	protected abstract List<DeliveryAddresses.DeliveryAddress> buildAddressItems(OrderAddressSuggestions value);
}
