/*
 * Holds one item's base amount and pricing model. Each selectOptions call applies a param's
 * options to the model and reports the base plus the model total to the listener.
 */
package app.dorrerex;

import eu.pelravex.vas.pricing.PricingModel;

import java.math.BigDecimal;
import java.util.Set;

class OptionSelection<Param, Option> {

	private BigDecimal amount;
	private PricingModel<? super Param, Option> options;
	private AmountListener listener;

	OptionSelection(BigDecimal amount, PricingModel<? super Param, Option> options, AmountListener listener) {
		this.amount = amount;
		this.options = options;
		this.listener = listener;
	}

	public void selectOptions(Param param, Set<Option> selectedOptions) {
		options.applyOptions(param, selectedOptions);
		// The base amount never changes, so totals are not accumulated across calls. Example: a
		// base of 100 with a model total of 20 reports 120 each time.
		BigDecimal amount = this.amount.add(options.getTotal());
		listener.onAmountChanged(amount);
	}

}
