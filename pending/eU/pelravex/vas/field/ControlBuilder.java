/*
 * Builds one field view per item of a control definition, plus an enclosing control chosen by the
 * definition's selection mode. build walks the items in order and asks the strategy for each
 * item's view, passing the item's field type and the next id from the shared counter. It collects
 * those field types for the control. setLocked must be called before build to have any effect,
 * because the flag is read only when the control is created.
 */
package eu.pelravex.vas.field;

import eu.pelravex.vas.fields.FieldType;
import eu.pelravex.vas.fields.SelectionMode;
import eu.pelravex.vas.utils.EnumUtils.HasValue;
import model.ControlDefinition;
import model.ControlItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static eu.pelravex.vas.utils.EnumUtils.getByValue;

public class ControlBuilder<G extends ControlDefinition<I>, I extends ControlItem> implements ControlFactory<G, I> {
	private ViewStrategy<? super I> strategy;
	/**
	 * Passed to the control factory on each build; only the RANGE control uses it.
	 */
	private boolean locked = false;

	public ControlBuilder(ViewStrategy<? super I> strategy) {
		this.strategy = strategy;
	}

	@Override
	public Result2<I> build(G definition, AtomicInteger viewIdSupplier) {
		List<I> items = definition.getItems();
		// LinkedHashMap keeps the views in definition order; an item equal to an earlier one
		// replaces that view but still uses up an id.
		Map<I, FieldView<?>> viewsByItem = new LinkedHashMap<>(items.size());
		List<FieldType> supportedContexts = new ArrayList<>();
		SelectionMode selectionMode = definition.getSelectionMode();

		for (I item : items) {
			// getAndIncrement gives each item its own id and advances the shared counter: starting
			// at 5 with three items uses 5, 6 and 7 and leaves the counter at 8.
			viewsByItem.put(item, strategy.create(item, item.get(), viewIdSupplier.getAndIncrement()));
			supportedContexts.add(item.get());
		}

		// Maps the definition's selection mode to a ChoiceMode, with SINGLE supplied as the
		// default, and builds the control from the collected field types.
		FormViewFactory selectionControl = getByValue(selectionMode, ChoiceMode.VALUES, ChoiceMode.SINGLE).createControl(supportedContexts, locked);

		return new Result2<>(selectionControl, viewsByItem);
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * SINGLE and SINGLE_CHOICE both ignore the field types and the lock and build a Scope; RANGE
	 * builds a pair comparison view from them.
	 */
	private enum ChoiceMode implements HasValue<SelectionMode> {
		SINGLE(SelectionMode.SINGLE) {
			@Override
			public FormViewFactory createControl(List<FieldType> contexts, boolean locked) {
				return new Scope();
			}
		},
		RANGE(SelectionMode.RANGE) {
			@Override
			public FormViewFactory createControl(List<FieldType> contexts, boolean locked) {
				return new PairComparisonView(contexts, locked);
			}
		},
		SINGLE_CHOICE(SelectionMode.SINGLE_CHOICE) {
			@Override
			public FormViewFactory createControl(List<FieldType> contexts, boolean locked) {
				return new Scope();
			}
		},;

		/**
		 * Cached once, because values() returns a fresh copy of the array on every call.
		 */
		private static final ChoiceMode[] VALUES = values();

		private SelectionMode type;

		ChoiceMode(SelectionMode type) {
			this.type = type;
		}

		public abstract FormViewFactory createControl(List<FieldType> contexts, boolean locked);

		@Override
		public SelectionMode getValue() {
			return type;
		}
	}
}
