/*
 * Provides the billing address step of checkout. createFiller builds the view pieces and keeps
 * them in fields: an address button list, a labelled spinner over it, a presenter that fills both
 * from the order selection, and a checkbox that toggles that presenter by the order's billing
 * mode. createStepAction, createSourceStep and createStepState hand those fields to the base
 * class. createFiller must therefore run before them, or they see null.
 */
package eu.pelravex.vas.checkout;

import com.dorrebex.android.base.interfaces.EqualityChecker;
import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.checkout2.AddressWithNotes;
import eu.pelravex.vas.checkout2.DeliveryAddresses;
import eu.pelravex.vas.checkout2.OrderAddressSuggestions;
import eu.pelravex.vas.checkout2.OrderSelection;
import eu.pelravex.vas.forms.ActionButtonFactory;
import eu.pelravex.vas.forms.ActionButtonFiller;
import eu.pelravex.vas.forms.CheckBoxFiller;
import eu.pelravex.vas.forms.CompositeFiller;
import eu.pelravex.vas.forms.SupportStatus;
import eu.pelravex.vas.forms.ToggleFiller;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.location7.LocationDetails;
import eu.pelravex.vas.location7.LocationInfo;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import java.util.List;

import app.collect.Converter;
import order.ResultConsumer;
import app.android.resource.LayoutIds2;
import app.android.resource.WidgetIds;
import app.ui.binding.ConditionalValueProvider;
import app.ui.binding.LabeledSpinnerPresenter;
import app.ui.binding.SuggestionField;
import app.validation3.UiBindings;
import app.view2.LinearLayoutCreator;

public class OrderBillingView extends AddressStepBase<Address2> {

    /**
     * Builds an Address2 from location details for the spinner.
     */
    private static final Converter<LocationDetails, Address2> addressCreator = Address2::new;

    private ActionButtonFactory<Address2> orderList;
    private ActionButtonFiller<Address2, OrderSelection, LocationInfo, LocationDetails> orderPresenter;
    private CheckBoxFiller<OrderSelection> orderLoader;
    private LabeledSpinnerPresenter orderSelection;
    private Converter<? super OrderSelection, ? extends AddressWithNotes> itemMapper;
    private CheckoutStepBase host;
    private ResultConsumer navigator;

    /**
     * Maps an order selection to its address by applying OrderSummaryMapper and then
     * AddressExtractor.
     */
    public static final Converter<OrderSelection, Address2> summaryMapper =
            new NullSafeComposedFunction<>(OrderSummaryMapper.INSTANCE, AddressExtractor.INSTANCE);

    /**
     * Supplies the checkbox state, taken as the billing mode from the order's billing config.
     */
    private static final Converter<OrderSelection, SupportStatus> stateMapper = orderSelection -> stateOf(orderSelection);


    public OrderBillingView(CheckoutStepBase host, ResultConsumer navigator,
                            Converter<? super OrderSelection, ? extends AddressWithNotes> itemMapper) {
        super(host, "OrderBilling");
        this.host = host;
        this.navigator = navigator;
        this.itemMapper = itemMapper;
    }

    /**
     * The selection, its order and its billing config must be non-null, or a NullPointerException
     * is thrown.
     */
    private static SupportStatus stateOf(OrderSelection orderSelection) {
        return orderSelection.getOrder().getBillingConfig().getOrderBillingMode();
    }

    /**
     * Billing addresses of the order, converted by the base class's extractAddresses.
     */
    private static List addressesOf(OrderSelection order) {
        return extractAddresses(order.getOrder().getBillingAddresses());
    }

    @Override
    protected VoidAction createStepAction(ResultSubscriberFactory<Address2, Object> operations) {
        // A new payment source is built from the host's cart and step service on each call.
        ResultSubscriberFactory creator = PaymentSourceFactory.createPaymentSource(host.getCart(), host.getStepService());
        // host fills two parameter slots, and orderPresenter appears both inside the conditional
        // provider and on its own.
        return new BillingExecutor(creator, host, new ConditionalValueProvider<>(orderList, orderPresenter, Address2::new), orderLoader, host,
                navigator, orderPresenter, operations);
    }

    @Override
    protected List<DeliveryAddresses.DeliveryAddress> buildAddressItems(OrderAddressSuggestions suggestions) {
        // Address items for this step come from the billing suggestions.
        return extractAddresses(suggestions.getBillingAddressSuggestions());
    }

    @Override
    public ViewCreatorAndFiller<? super OrderSelection> createFiller() {
        // One checker is shared by the spinner and the presenter, so both compare location fields
        // the same way.
        EqualityChecker<LocationInfo> checker = createFieldChecker();
        orderList = new ActionButtonFactory<>(AddressWithNotes::new, host.getContext());
        // The spinner is built over orderList, so it and the presenter share one button list.
        orderSelection = new LabeledSpinnerPresenter(createSpinner(orderList, addressCreator), checker, WidgetIds.addressSpinner);
        orderPresenter = new ActionButtonFiller<>(orderList, orderSelection,
                summaryMapper,
                o -> addressesOf(o),
                Functions.identity(),
                Functions.identity(),
                checker,
                LayoutIds2.addressItem, host.getSummary(), itemMapper, Address2::new, false);

        // The checkbox toggles orderPresenter against the host's order selection, with its state
        // taken from stateMapper.
        orderLoader = new CheckBoxFiller<>(new ToggleFiller(orderPresenter, host.getOrderSelection()), stateMapper);
        CompositeFiller result = new CompositeFiller<>(orderLoader, orderPresenter, LinearLayoutCreator.createVertical());

        // Registers the checkbox with the base class, paired with orderList through
        // UiBindings.safeResult.
        getCheckboxes().add(UiBindings.safeResult(orderLoader::isChecked, orderList));
        return wrapFiller(result);
    }


    /**
     * Returns the presenter set in createFiller; it is null before that has run.
     */
    @Override
    protected SuggestionField<Address2, OrderSelection, LocationInfo, LocationDetails> createSourceStep() {
        return orderPresenter;
    }

    /**
     * Returns the spinner set in createFiller; it is null before that has run.
     */
    @Override
    protected LabeledSpinnerPresenter createStepState() {
        return orderSelection;
    }

}
