/*
 * Shows the selected item's price, multiplied by the current quantity, in a TextView that stays
 * hidden until an accepted amount arrives. execute takes the item's base amount and, if it passes
 * the filter, displays it. It then builds a PriceCalculator over the item's combinations, wrapped
 * in an OptionSelection. Later option choices go through that OptionSelection, which adds the
 * options total to the base and calls back onAmountChanged. Quantity changes redraw the total
 * through onChange. All these paths share the stored amount.
 */
package app.dorrerex;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.widget.TextView;

import app.collect.Converter;
import app.text10.TextBinders;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;

import eu.pelravex.vas.amount2.OnChangeListener;
import eu.pelravex.vas.amount2.Quantity;
import eu.pelravex.vas.amount2.QuantityProvider;
import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.pricing.ItemOptionsSource;
import eu.pelravex.vas.pricing.PriceCalculator;
import eu.pelravex.vas.pricing.PricedOption;
import eu.pelravex.vas.pricing.Priceable;
import eu.pelravex.vas.pricing.TotalListener;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

public class AmountPresenter<Var, Param extends Priceable & HasText, Option extends PricedOption, Combination extends HasAmount & ItemOptionsSource>
		implements ValueAction<Var>, TotalListener, AmountListener, OptionSelectionListener<Param, Option>, OnChangeListener {

	private QuantityProvider quantitySource;
	private Converter<? super Var, ? extends Collection<Combination>> itemsProvider;
	private Converter<? super Var, ? extends BigDecimal> amountProvider;
	private EventFilter<? super BigDecimal> amountFilter;
	private ValueAction<BigDecimal> amountSink;
	private TextView view;
	private OptionSelection<Param, Option> pendingSelection;
	private BigDecimal amount;

	public AmountPresenter(TextView view, QuantityProvider quantitySource, Converter<? super Var, ? extends Collection<Combination>> itemsProvider,
			Converter<? super Var, ? extends BigDecimal> amountProvider, EventFilter<? super BigDecimal> amountFilter,
			Converter<? super BigDecimal, ? extends CharSequence> amountFormatter) {
		this.view = view;
		this.amountSink = TextBinders.textFiller(view, amountFormatter, null);
		this.amountFilter = amountFilter;
		// Hidden until execute accepts an amount.
		view.setVisibility(GONE);
		this.quantitySource = quantitySource;
		this.itemsProvider = itemsProvider;
		this.amountProvider = amountProvider;
	}

	@Override
	public void execute(Var item) {
		BigDecimal amount = amountProvider.convert(item);
		// A null or rejected amount only hides the view. The amount and pendingSelection from an
		// earlier item are left in place.
		if (amount != null && amountFilter.accepts(amount)) {
			this.amount = amount;
			onAmountChanged(amount);
			// A fresh calculator and selection are built for each accepted item, so options priced
			// for a previous item are not carried over.
			PriceCalculator<Param, Option, Combination> calculator = new PriceCalculator<>(itemsProvider.convert(item));
			calculator.setListener(this);
			pendingSelection = new OptionSelection<>(amount, calculator, this);
			view.setVisibility(VISIBLE);
		} else {
			view.setVisibility(GONE);
		}
	}

	@Override
	public void onMissingCombination() {
	}

	@Override
	public void onAmountChanged(BigDecimal totalAmount) {
		// Negative totals are clamped to zero. Example: a base of 10 with options totalling -15
		// gives -5, which is stored and shown as 0 times the quantity.
		this.amount = BigDecimal.ZERO.compareTo(totalAmount) > 0 ? BigDecimal.ZERO : totalAmount;
		updateAmount();
	}

	/**
	 * Before the first accepted amount nothing is written. A null quantity writes zero. Example:
	 * amount 2.50 with quantity 3 writes 7.50.
	 */
	private void updateAmount() {
		if (amount != null) {
			BigDecimal quantity = quantitySource.getQuantity();
			if (quantity != null) {
				BigDecimal total = amount.multiply(quantity);
				amountSink.execute(total);
			} else {
				amountSink.execute(BigDecimal.ZERO);
			}
		}
	}

	@Override
	public void onChange(Quantity quantity) {
		updateAmount();
	}

	@Override
	public void onOptionsSelected(Param param, Set<Option> options) {
		// Option choices made before any item has been accepted are ignored.
		if (pendingSelection != null) {
			pendingSelection.selectOptions(param, options);
		}
	}
}
