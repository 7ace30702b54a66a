/*
 * Supplies the amount section of the product options screen. When asked for a view action, it
 * builds an AmountPresenter over the amount text field and a filler for the amount label, and
 * returns both as one combined action. The presenter is stored and registered as the change
 * listener of the shared ProductOptionsViewCreator, so quantity changes from the picker reach it.
 * Option selections passed to this object are forwarded to the presenter; before createViewAction
 * has run there is no presenter and they are dropped.
 */
package eu.pelravex.vas.productoptions;

import app.android.resource.MessageIds;
import app.android.resource.WidgetIds;
import app.collect.Converter;
import app.text10.TextBinders;
import app.view2.StringResources;
import app.dorrerex.AmountPresenter;
import app.dorrerex.AmountPredicate;
import app.dorrerex.OptionSelectionListener;

import android.view.View;
import android.widget.TextView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.action2.ActionCallbacks;
import eu.pelravex.vas.functional.ConstantValue;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.money.AmountExtractor;
import eu.pelravex.vas.money.MoneyFormats;
import eu.pelravex.vas.product3.ParamGroup;
import eu.pelravex.vas.product3.ParamOption;
import eu.pelravex.vas.product3.ProductPrice;
import eu.pelravex.vas.product3.Variant;
import eu.pelravex.vas.util.ViewUtils;
import kotlin.jvm.functions.Function2;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Currency;
import java.util.Set;

class AmountViewActionCreator implements OptionSelectionListener<ParamGroup, ParamOption>, ViewActionCreator<Variant, View> {
	private final ProductOptionsViewCreator creator;
	private Currency currency;
	private final StringResources strings;
	/**
	 * Null until createViewAction runs; each later call replaces it with a new presenter.
	 */
	private AmountPresenter<Variant, ParamGroup, ParamOption, ProductPrice> binder;
	/**
	 * Lets the presenter read the price combinations of whichever variant it is given.
	 */
	private static final Converter<Variant, Collection<ProductPrice>> itemsAccessor = (v) -> v.getCombinations();
	private boolean enabled;

	public AmountViewActionCreator(ProductOptionsViewCreator creator, Currency currency, StringResources strings,
			boolean enabled) {
		this.creator = creator;
		this.currency = currency;
		this.strings = strings;
		this.enabled = enabled;
	}

	/**
	 * Fills the amount-label view from the amountLabel string composed with the amount extractor,
	 * under the same predicate that gates the input.
	 */
	private ValueAction<? super Variant> createLabelAction(View view,
			Function2<? super Variant, CharSequence, Boolean> predicate) {
		ConstantValue label = ConstantValue.of(strings.getString(MessageIds.amountLabel));
		return TextBinders.textFiller(findTitleView(view), Functions.<CharSequence> compose(AmountExtractor.getInstance(),
				label), predicate);
	}

	/**
	 * Builds the presenter, which reads a variant's prices through itemsAccessor and
	 * AmountExtractor and formats them with the formatter for the currency held here.
	 */
	private ValueAction<Variant> createInputAction(View view, EventFilter<? super BigDecimal> predicate) {
		TextView amountView = (TextView) ViewUtils.findView(view, WidgetIds.amount);
		binder = new AmountPresenter<Variant, ParamGroup, ParamOption, ProductPrice>(amountView, creator, itemsAccessor,
				AmountExtractor.<ProductPrice> getInstance(), predicate, MoneyFormats.amountFormatter(currency));
		// The view creator keeps a single listener, so this replaces any presenter registered by
		// an earlier call.
		creator.setListener(binder);
		return binder;
	}

	private static TextView findTitleView(View view) {
		return (TextView) ViewUtils.findView(view, WidgetIds.amountLabel);
	}

	@Override
	public ValueAction<Variant> createViewAction(View view) {
		// One predicate, built from the enabled flag, is shared by the input action and the label
		// action.
		final AmountPredicate predicate = new AmountPredicate(enabled);
		return ActionCallbacks.<Variant> combine(createInputAction(view, predicate), createLabelAction(view, predicate));
	}

	@Override
	public void onOptionsSelected(ParamGroup source, Set<ParamOption> selected) {
		// Selections that arrive before any view has been created have no presenter to reach and
		// are ignored.
		if (binder != null) {
			binder.onOptionsSelected(source, selected);
		}
	}
}
