/*
 * Computes a total price from the options selected for each parameter. applyOptions picks an
 * accumulator from the parameter's price mode; the accumulator either stores a summed amount for
 * that parameter or, in COMBINATION mode, records the chosen options. getTotal adds the stored
 * sums to the price of the one combination whose sorted item list matches the recorded COMBINATION
 * selections, and tells the listener when none matches. Reapplying a parameter replaces its
 * previous entry, because both maps are keyed by the parameter.
 */
package eu.pelravex.vas.pricing;

import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.money.HasAmount;
import eu.pelravex.vas.util.EnumValueLookup;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PriceCalculator<Param extends Priceable & HasText, Option extends PricedOption, Combination extends HasAmount & ItemOptionsSource> implements
		PricingModel<Param, Option> {

	/**
	 * Per-parameter sums written by the NONE, ADD_OR_SUBTRACT and ADD_ONLY accumulators.
	 */
	private Map<Param, BigDecimal> priceByParam = new HashMap<>();
	/**
	 * Keyed by sorted ItemOption lists; List equality compares element by element in order, so a
	 * lookup only hits when both sides were sorted the same way.
	 */
	private Map<List<ItemOption>, Combination> combinationsByItems = new HashMap<>();

	private TotalListener listener;

	public PriceCalculator(Collection<Combination> priceCombinations) {
		for (Combination combination : priceCombinations) {
			List<ItemOption> items = combination.getItems();
			// Sorts the list getItems returns before storing it, so it compares equal to a list
			// built later from the same pairs.
			sortItems(items);
			combinationsByItems.put(items, combination);
		}
		// Assigned here because its declaration further down has no initializer; applyOptions and
		// getTotal both need it non-null.
		optionsByParam = new HashMap<>();
	}

	// sorted by hash code so that equal option sets give equal list keys
	private void sortItems(List<ItemOption> items) {
		Collections.sort(items, ItemOptionComparator.INSTANCE);
	}

	@Override
	public BigDecimal getTotal() {
		// Example: stored sums 3.25 and 0 plus a matched combination worth 10.00 give 13.25; with
		// no match the combination adds 0.
		BigDecimal total = BigDecimal.ZERO;
		for (BigDecimal price : priceByParam.values()) {
			total = total.add(price);
		}
		return total.add(findCombinationPrice());
	}

	private BigDecimal findCombinationPrice() {
		Combination combination = combinationsByItems.get(buildItemOptions());
		if (combination != null) {
			return combination.getValue3();
		} else {
			// A miss while no COMBINATION parameter has been applied is not reported, and with no
			// listener set every miss is silent.
			if (this.listener != null && !optionsByParam.isEmpty()) {
				this.listener.onMissingCombination();
			}
			return BigDecimal.ZERO;
		}
	}

	private Map<Param, Set<Option>> optionsByParam;

	private static <Option extends HasAmount> BigDecimal addPrice(BigDecimal total, Option option) {
		return total.add(option.getValue3());
	}

	private List<ItemOption> buildItemOptions() {
		List<ItemOption> itemOptions = new LinkedList<>();
		ItemOption itemOption;
		for (Map.Entry<Param, Set<Option>> entry : optionsByParam.entrySet()) {
			// Rechecks the mode so that only parameters currently in COMBINATION mode contribute;
			// each selected option becomes one pair of parameter text and option text.
			if (entry.getKey().getPriceMode() == PriceMode.COMBINATION) {
				for (Option option : entry.getValue()) {
					// Skips a null option, which the HashSet copy can hold.
					if (option != null) {
						itemOption = new ItemOption(entry.getKey().getText(), option.getText());
						itemOptions.add(itemOption);
					}
				}
			}
		}
		sortItems(itemOptions);
		return itemOptions;
	}

	public void setListener(TotalListener listener) {
		this.listener = listener;
	}

	@Override
	public void applyOptions(Param parameter, Collection<Option> options) {
		// Looks up the accumulator by the parameter's price mode, passing NONE as the fallback.
		PriceAccumulator priceAccumulator = EnumValueLookup.getByValue(parameter.getPriceMode(), PriceAccumulator.VALUES, PriceAccumulator.NONE);
		priceAccumulator.applyTo(options, parameter, this);
	}

	private enum PriceAccumulator implements EnumValueLookup.HasValue<PriceMode> {

		NONE(PriceMode.NONE) {
			@Override
			<Param extends Priceable & HasText, Option extends PricedOption, Combination extends HasAmount & ItemOptionsSource> void applyTo(
					Collection<Option> options, Param parameter, PriceCalculator<Param, Option, Combination> priceModel) {
				// Stores zero so the parameter still has an entry, replacing any earlier sum.
				priceModel.priceByParam.put(parameter, BigDecimal.ZERO);
			}
		}, ADD_OR_SUBTRACT(PriceMode.ADD_OR_SUBTRACT) {
			@Override
			<Param extends Priceable & HasText, Option extends PricedOption, Combination extends HasAmount & ItemOptionsSource> void applyTo(
					Collection<Option> options, Param parameter, PriceCalculator<Param, Option, Combination> priceModel) {
				BigDecimal total = BigDecimal.ZERO;
				for (Option option : options) {
					// Adds every option's amount regardless of isPriceExcluded; for example, 2.50,
					// an excluded 1.00 and 0.75 total 4.25.
					total = addPrice(total, option);
				}
				priceModel.priceByParam.put(parameter, total);
			}
		}, ADD_ONLY(PriceMode.ADD_ONLY) {
			@Override
			<Param extends Priceable & HasText, Option extends PricedOption, Combination extends HasAmount & ItemOptionsSource> void applyTo(
					Collection<Option> options, Param parameter, PriceCalculator<Param, Option, Combination> priceModel) {
				BigDecimal total = BigDecimal.ZERO;
				for (Option option : options) {
					// Skips excluded options, so the same 2.50, excluded 1.00 and 0.75 total 3.25.
					if (!option.isPriceExcluded()) {
						total = addPrice(total, option);
					}
				}
				priceModel.priceByParam.put(parameter, total);
			}
		}, COMBINATION(PriceMode.COMBINATION) {
			@Override
			<Param extends Priceable & HasText, Option extends PricedOption, Combination extends HasAmount & ItemOptionsSource> void applyTo(
					Collection<Option> options, Param parameter, PriceCalculator<Param, Option, Combination> priceModel) {
				// Copies the options into a new set, so later changes to the caller's collection
				// do not alter the recorded selection, and writes nothing to priceByParam.
				priceModel.optionsByParam.put(parameter, new HashSet<>(options));
			}
		};

		/**
		 * Cached array handed to EnumValueLookup.getByValue for the lookup by price mode.
		 */
		final private static PriceAccumulator[] VALUES = values();
		final private PriceMode priceMode;

		PriceAccumulator(PriceMode priceMode) {
			this.priceMode = priceMode;
		}

		@Override
		public PriceMode getValue() {
			return priceMode;
		}

		abstract <Param extends Priceable & HasText, Option extends PricedOption, Combination extends HasAmount & ItemOptionsSource> void applyTo(
				Collection<Option> options, Param parameter, PriceCalculator<Param, Option, Combination> priceModel);
	}
}
