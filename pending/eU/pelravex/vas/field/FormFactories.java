package eu.pelravex.vas.field;

import app.image.UrlBinder;
import app.validation3.UiBindings;
import app.validation3.Validations;
import app.validation3.Validator2;

import android.content.Context;

import com.dorrebex.android.toolkit.dialogs.DialogsRequestsManager;

import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.Optional;

import items.FormItem;
import items.ItemGroup;
import items.OptionItem;

import java.util.Collection;

import intents.IntentCaller;

/**
 * Factory methods for field validators and dialog based controls.
 */
public final class FormFactories
{

	/**
	 * Creates text validator using the given message or the default one.
	 * 
	 * @param context
	 *            current Context
	 * @param failoverRule
	 *            optional message
	 * @return validator
	 */
	public static Validator2<Object> createTextSource(Context context, Optional<CharSequence> failoverRule)
	{
		// orElse takes a ready value, so the default error text is computed even when a message is
		// given.
		return Validations.textRule(failoverRule.orElse(UiBindings.requiredErrorText(context)));
	}

	/**
	 * Creates collection size validator from the item minimum. If minValue is null returns null
	 * 
	 * @param source
	 *            item holding the minimum
	 * @param context
	 *            current Context
	 * @return validator or null
	 */
	static Validator2<? super Collection<String>> createStringListSource(TitledItem source, Context context)
	{
		// A non-number minimum on the item fails this cast. intValue truncates, so 2.9 becomes 2.
		final Number minValue = (Number) source.getMinValue();
		if (minValue == null)
		{
			return null;
		}
		return Validations.collectionSizeRule(minValue.intValue(), context);
	}

	/**
	 * Creates collection validator from the item maximum. If maxValue is null returns null
	 * 
	 * @param source
	 *            item holding the maximum
	 * @param context
	 *            current Context
	 * @return validator or null
	 */
	static Validator2<? super Collection<String>> createStringListFromValue(TitledItem source, Context context)
	{
		// A non-number maximum fails this cast. intValue truncates, so 5.7 becomes 5.
		final Number maxValue = (Number) source.getMaxValue();

		if (maxValue == null)
		{
			return null;
		}
		return Validations.collectionRule(maxValue.intValue(), context);
	}

	/**
	 * Creates text validator from the given message, or collection validator when no message is present.
	 * 
	 * @param context
	 *            current Context
	 * @param failoverRule
	 *            optional message
	 * @return validator
	 */
	static Validator2<? super Collection<String>> createStringListTextSource(Context context, Optional<CharSequence> failoverRule)
	{
		// The raw cast lets one Optional chain yield either the text validator or the collection
		// validator. The collection validator with 1 is built even when a message is present.
		return (Validator2) failoverRule.map(Validations::textRule)
				.orElse(Validations.collectionRule(1, context));
	}

	/**
	 * Creates minimal length validator. If minValue is null returns null
	 * 
	 * @param source
	 *            item holding the minimum
	 * @param context
	 *            current Context
	 * @return validator or null
	 */
	public static Validator2<CharSequence> createCharSequenceSource(TitledItem source, Context context)
	{
		// intValue truncates a fractional minimum, so 3.5 gives a minimum length of 3.
		final Number minValue = (Number) source.getMinValue();
		if (minValue == null)
		{
			return null;
		}
		return Validations.minLengthRule(minValue.intValue(), context);
	}

	/**
	 * Creates maximal length validator. If maxValue is null returns null
	 * 
	 * @param source
	 *            item holding the maximum
	 * @param context
	 *            current Context
	 * @return validator or null
	 */
	public static Validator2<CharSequence> createCharSequenceFromValue(TitledItem source, Context context)
	{
		// intValue truncates a fractional maximum, so 10.9 gives a maximum length of 10.
		final Number maxValue = (Number) source.getMaxValue();
		if (maxValue == null)
		{
			return null;
		}
		return Validations.maxLengthRule(maxValue.intValue(), context);
	}

	/**
	 * Creates minimal value validator for {@link Comparable} values. If minValue is null returns null
	 * 
	 * @param minValue
	 *            minimal value allowed in field
	 * @param context
	 *            current Context
	 * @return validator or null
	 */
	public static <N extends Comparable<N>> Validator2<N> createComparableSource(N minValue, Context context)
	{
		// A null bound means no check. BaseFormField turns the returned null into an accept-all
		// validator.
		if (minValue == null)
		{
			return null;
		}
		return Validations.minValueRule(minValue, context);
	}

	/**
	 * Creates maximal value validator for {@link Comparable} values. If maxValue is null returns null
	 * 
	 * @param maxValue
	 *            maximal value allowed in field
	 * @param context
	 *            current Context
	 * @return validator or null
	 */
	public static <N extends Comparable<N>> Validator2<N> createComparableValueSource(N maxValue, Context context)
	{
		// A null bound means no check, and null is returned in that case.
		if (maxValue == null)
		{
			return null;
		}
		return Validations.maxValueRule(maxValue, context);
	}

	/**
	 * Wraps view strategy with {@link ControlBuilder}
	 * 
	 * @param strategy
	 *            strategy used for field creation
	 * @return {@link ControlBuilder} to be used in layout creation.
	 */
	public static <I extends FormItem, G extends ItemGroup<I>> ControlFactory<G, I> wrapDialogHandler(ViewStrategy<? super I> strategy)
	{
		return new ControlBuilder<>(strategy);
	}

	/**
	 * Constructs and returns {@link ItemFieldFactory} according to parameters passed.
	 * 
	 * @param handler
	 *            intent caller
	 * @param context
	 *            context to be used in field creation
	 * @param manager
	 *            dialogs manager to be used for showing dialogs
	 * @param id
	 *            url binder
	 * @return constructed strategy.
	 */
	public static <I extends OptionItem<Option>, Option> ViewStrategy<I> createDialogHandler(IntentCaller handler,
            Context context, DialogsRequestsManager manager, UrlBinder id)
	{
		return new ItemFieldFactory<>(context, handler, manager, Functions.nullFunction()  , id);
	}

	/**
	 * Constructs and returns dialog field wrapped with {@link ControlBuilder}.
	 * 
	 * @param handler
	 *            intent caller
	 * @param context
	 *            context to be used in field creation
	 * @param manager
	 *            dialogs manager to be used for showing dialogs
	 * @param id
	 *            url binder
	 * @return constructed control factory.
	 */
	public static <I extends OptionItem<Option>, Option, G extends ItemGroup<I>> ControlFactory<G, I> createDialogField(
			IntentCaller handler, Context context, DialogsRequestsManager manager, UrlBinder id)
	{
		return wrapDialogHandler(createDialogHandler(handler, context, manager, id));
	}


}
