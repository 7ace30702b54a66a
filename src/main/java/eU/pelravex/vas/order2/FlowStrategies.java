/*
 * Builds row binders and event filters for product lists, keyed on each product's OrderStage.
 * createRowBinder pairs a ProductConsumer with a converter that shows a stage-specific label, and
 * createViewAction wraps that binder for views. The filter factories combine stage, product-event
 * and quantity checks in all or any composites. Every helper is static and holds no state, and
 * each call returns new objects.
 */
package eu.pelravex.vas.order2;

import android.view.View;

import app.collect.Converter;
import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.CompositeEventFilter;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import eu.pelravex.vas.amount.HasFlags;
import eu.pelravex.vas.amount2.QuantityEditor;
import eu.pelravex.vas.amount2.OnExceedListener;
import eu.pelravex.vas.amount2.QuantityConverter;
import eu.pelravex.vas.amount2.QuantityHolder;
import eu.pelravex.vas.functional.NullSafeComposedFunction;
import eu.pelravex.vas.functional.StrategyFunction;
import eu.pelravex.vas.ui.widget.ViewSwitcherWithFlipButton;
import eu.pelravex.vas.util.ViewUtils;
import app.events.filter.EqualsPredicate;
import app.events.filter.NotPredicate;
import app.events.filter.Predicates;
import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.text10.TextBinders;
import app.view2.ActionFactory;
import app.view2.ListViewFiller;
import app.view2.StringResources;
import app.view2.ViewActions;

import java.util.List;

/**
 * Row binders and event filters depending on {@link OrderStage}.
 */
public final class FlowStrategies {

	/**
	 * Maps a product's stage to a label. CART shows orderTextResource, PRE_ORDER shows the
	 * added-to-cart text, and any other stage falls back to the not-available text. The strings
	 * are resolved once here rather than for each row.
	 */
	private static <P extends HasOrderStage> Converter<? super P, ? extends CharSequence> createDefaultText(StringResources resources,
			int orderTextResource) {
		StrategyFunction<OrderStage, CharSequence> function = new StrategyFunction<>();
		NullSafeComposedFunction<P, OrderStage, CharSequence> textFactory = new NullSafeComposedFunction<>(OrderStageMapper.INSTANCE, function);
		// Filling the table after it is passed to textFactory still works, because the composed
		// function holds this same StrategyFunction instance.
		function.setDefaultStrategy(resources.getString(MessageIds.not_available));
		function.addStrategy(OrderStage.CART, resources.getString(orderTextResource));
		function.addStrategy(OrderStage.PRE_ORDER, resources.getString(MessageIds.added_to_cart));
		return textFactory;
	}

	public static <P extends QuantityEditor & QuantityHolder & Named> ValueAction<P> createSwitcherPresenter(ViewSwitcherWithFlipButton flipper,
			StringResources resources, OnExceedListener exceedListener, AmountListener<? super P> amountListener,
			QuantityViewFactory.Mode mode, int orderTextResource) {
		// The order text is resolved to a string first, so the filler receives the label rather
		// than the resource id.
		return new QuantityPickerFiller<>(flipper, resources, exceedListener, amountListener, resources.getString(orderTextResource), mode);
	}

	/**
	 * Composite that requires both checks: ProductEventFilter must accept the product, and the
	 * quantity obtained through QuantityConverter must pass ActiveQuantityFilter.
	 */
	private static <T extends HasFlags & QuantityHolder> EventFilter<T> createCompositeEvent() {
		CompositeEventFilter<T> composite = CompositeEventFilter.all();
		composite.add(ProductEventFilter.INSTANCE);
		EventFilter<T> activeQuantityEvent = Predicates.mapThen(ActiveQuantityFilter.INSTANCE, QuantityConverter.INSTANCE);
		composite.add(activeQuantityEvent);
		return composite;
	}

	public static <P extends HasOrderStage> ViewActionCreator<P, View> createViewAction(ProductConsumer<? super P> action, StringResources resources,
			int orderTextResource) {
		return ActionFactory.forListFiller(createRowBinder(action, resources, orderTextResource));
	}

	/**
	 * Condition for filteredText that accepts every product and text pair, so this condition
	 * removes no stage label.
	 */
	private static Boolean alwaysTrue(HasOrderStage stage, CharSequence text) {
		return Boolean.TRUE;
	}

	/**
	 * Finds the itemS child of the row and binds showWhenDefault to a constant false predicate, so
	 * that view's visibility follows a condition that never matches.
	 */
	private static void addCheckedView(List out, View in) {
		View raw = ViewUtils.findView(in, WidgetIds.itemS);
		out.add(ViewActions.showWhenDefault(raw, Predicates.constantPredicate(false)));
	}

	public static <P> ListViewFiller<P> createViewBinder() {
		return (out, in) -> addCheckedView(out, in);
	}

	/**
	 * Creates row binder for product view.
	 * @param action Consumer of product.
	 * @param resources Resource set.
	 * @param orderTextResource Text resource shown for the CART stage.
	 * @return Row binder for product view.
	 */
	public static <P extends HasOrderStage> ListViewFiller<P> createRowBinder(ProductConsumer<? super P> action, StringResources resources,
			int orderTextResource) {
		Converter<? super P, ? extends CharSequence> orderText = createDefaultText(resources, orderTextResource);
		return new ProductViewFiller<>(action, TextBinders.filteredText(orderText, FlowStrategies::alwaysTrue));
	}

	/**
	 * Matches when the product is in the CART stage or when the product-and-active-quantity check
	 * from createCompositeEvent passes.
	 */
	public static <P extends HasFlags & HasOrderStage & QuantityHolder> EventFilter<P> createCartEventChain() {
		CompositeEventFilter<P> composite = CompositeEventFilter.any();
		composite.add(Predicates.mapThen(new EqualsPredicate<>(OrderStage.CART), OrderStageMapper.INSTANCE));
		composite.add(FlowStrategies.createCompositeEvent());
		return composite;
	}

	public static <P extends HasFlags & HasOrderStage & QuantityHolder> EventFilter<P> createCartFilter() {
		// Matches every product whose stage is not CART. For example, PRE_ORDER and ORDER pass,
		// while CART does not.
		return Predicates.mapThen(new NotPredicate<>(new EqualsPredicate<>(OrderStage.CART)), OrderStageMapper.INSTANCE);
	}

	/**
	 * Creates filter matching any of:
	 * <ul>
	 *     <li>Cart stage check -
	 *     	Retrieve {@link OrderStage} from $P and check equality with {@link OrderStage#CART}</li>
	 *     <li>{@link ProductEventFilter} not matching $P</li>
	 *     <li>Quantity events -
	 *     	Retrieve quantity from $P and check whether it is not active</li>
	 * </ul>
	 */
	public static <P extends HasFlags & HasOrderStage & QuantityHolder> EventFilter<P> createFlowEvents() {
		CompositeEventFilter<P> composite = CompositeEventFilter.any();
		composite.add(Predicates.mapThen(new EqualsPredicate<>(OrderStage.CART), OrderStageMapper.INSTANCE));
		composite.add(new NotPredicate<>(ProductEventFilter.INSTANCE));
		// Negating ActiveQuantityFilter after QuantityConverter makes this branch true for
		// products whose quantity is not active.
		EventFilter<P> activeQuantityEvent = Predicates.mapThen(new NotPredicate<>(ActiveQuantityFilter.INSTANCE), QuantityConverter.INSTANCE);
		composite.add(activeQuantityEvent);
		return composite;
	}
}
