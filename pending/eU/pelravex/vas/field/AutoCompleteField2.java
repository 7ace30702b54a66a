/*
 * Builds an auto-complete text field for one number, with the same type N used for both the parsed
 * input and the stored value. Each of the two factories picks a number type by passing
 * ToStringFunction to render values, a NumberFunctions function to read text back, a matching
 * Parser and an InputType. The constructor forwards these and an AppCompatAutoCompleteTextView
 * factory to AutoCompleteField. The stored input type is applied later, when createWidget
 * configures the widget built by the superclass.
 */
package eu.pelravex.vas.field;

import android.content.Context;
import android.text.InputType;
import android.widget.AutoCompleteTextView;

import app.parse.FloatParser;
import app.parse.LongParser;
import app.parse.Parser;

import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.NumberFunctions;
import eu.pelravex.vas.functional.ToStringFunction;
import eu.pelravex.vas.util.ViewUtils;

import app.collect.Converter;
import app.validation3.Validator2;

import com.dorrebex.android.base.interfaces.ValueGetter;

public class AutoCompleteField2<N> extends AutoCompleteField<N, N, AutoCompleteTextView> {

	/**
	 * Android InputType flags, kept here until createWidget applies them.
	 */
	private int inputType;

	public AutoCompleteField2(Validator2<? super N> validator, Validator2<? super N> validator2, Validator2<? super N> maxSelectedValidator, OptionsSource<? extends ValueGetter<?>> item, Converter<? super N,? extends CharSequence> inputFormatter, Converter<? super CharSequence,? extends N> outputFormatter, int inputType, ViewCreator<? extends LabeledContainer> view, Parser<N> parser, ViewAction action) {
		super(validator, validator2, maxSelectedValidator, item, inputFormatter, outputFormatter, androidx.appcompat.widget.AppCompatAutoCompleteTextView::new, Functions.identity(), view, parser, action);
		this.inputType = inputType;
	}

	public static AutoCompleteField2<Float> createFloatField(OptionsSource<? extends ValueGetter<?>> item, Validator2<? super Float> value, Validator2<? super Float> number, Validator2<? super Float> textSource, ViewCreator<? extends LabeledContainer> floatParser, ViewAction dataSource) {
		// The decimal flag lets the keyboard offer a fractional point. value, number and
		// textSource become the first, second and third validators, in that order.
		return new AutoCompleteField2<>(value, number, textSource, item, ToStringFunction.INSTANCE, NumberFunctions.parseFloat(), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, floatParser, new FloatParser(), dataSource);
	}

	public static AutoCompleteField2<Long> createLongField(OptionsSource<? extends ValueGetter<?>> item, Validator2<? super Long> value, Validator2<? super Long> number, Validator2<? super Long> textSource, ViewCreator<? extends LabeledContainer> integerParser, ViewAction dataSource) {
		// Only TYPE_CLASS_NUMBER is set, so unlike the float variant no decimal point is offered.
		return new AutoCompleteField2<>(value, number, textSource, item, ToStringFunction.INSTANCE, NumberFunctions.parseLong(), InputType.TYPE_CLASS_NUMBER, integerParser, new LongParser(), dataSource);
	}

	@Override
	protected AutoCompleteTextView createWidget(Context context) {
		// Starts from the widget the superclass built, then limits it to the stored input type and
		// a single line, with a max length of 18 set through ViewUtils.
		final AutoCompleteTextView result = super.createWidget(context);
		result.setInputType(inputType);
		result.setSingleLine();
		ViewUtils.setMaxLength(18, result);
		return result;
	}
}
