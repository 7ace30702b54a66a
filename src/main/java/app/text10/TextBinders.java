/*
 * Static factories that push text derived from model objects into TextViews, edit texts, labeled
 * inputs and autocomplete fields. Most take an app Converter and adapt it to a Kotlin function,
 * through a method reference such as mapper::convert or through FunctionsKt.asFunction, before
 * delegating to TextFillersKt, the labeled filler factories or EditTextSuggestionBinder. Variants
 * that take an id build a creator for the inner view, then target a child by id through
 * ActionFactory.forView or ViewActionCreatorExtensionsKt._in. The second filler argument varies
 * between hideIfEmptyString, a validator and null.
 */
package app.text10;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import app.collect.Converter;
import app.view2.ActionFactory;
import app.view2.MappedViewActionCreator;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.logic.event.EventFilter;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.Titled;
import com.dorrebex.android.toolkit.model.WithDescription;
import com.dorrebex.android.toolkit.text.AutoCompleteViewFillerWrapper;
import com.dorrebex.android.toolkit.text.TextFiller;
import com.dorrebex.android.toolkit.text.TextFillersKt;
import com.dorrebex.android.toolkit.view.ViewActionCreator;
import com.dorrebex.android.toolkit.view.ViewActionCreatorExtensionsKt;
import com.dorrebex.android.toolkit.view.ViewCreator;

import creators.LabeledContainerCreator;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.form.labeled.LabeledInputText;
import eu.pelravex.form.labeled.LabeledText;
import eu.pelravex.vas.functional.Consumers;
import eu.pelravex.vas.functional.Functions;
import eu.pelravex.vas.functional.FunctionsKt;
import eu.pelravex.vas.matchers.HasKey;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.ui.widget.autocompleteedit.LabeledInputAutoCompleteText;
import eu.pelravex.vas.util.ViewUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import adapter2.ViewActionCreatorFactory;

import operation.binding.Loader;

import suggest.EditTextSuggestionBinder;
import suggest.SuggestionPolicy;
import suggest.SuggestionResult;

import text.EditableTexts;

import java.util.List;

public final class TextBinders {
	public static <T> ValueAction<T> bindText(View activity, int fillAt, Converter<? super T, ? extends CharSequence> textFunction) {
		// The validator ignores the item and accepts the mapped text only when
		// EditableTexts.isNotEmpty holds for it.
		return bindValidated(activity, fillAt, textFunction, (t, s) -> validateSequence(t, s));
	}

	public static <T extends WithDescription> ViewActionCreator<T, TextView> withDescription() {
		return textView(Mappers.descriptionMapper());
	}

	public static ViewActionCreator<? super HasKey, ? super View> describedView(int viewId) {
		return viewFor(viewId, Mappers.keyMapper());
	}

	public static <T> ViewActionCreator<T, View> viewFor(int viewId, Converter<? super T, ? extends CharSequence> mapper) {
		// Shared path for describedView, namedView, charSequenceView, titledView and
		// descriptionView: a textView creator with the hideIfEmptyString filter, scoped to the
		// child with viewId.
		return ViewActionCreatorExtensionsKt._in(TextBinders.<T> textView(mapper), viewId);
	}

	public static <T> ViewActionCreator<T, LabeledInputText> labeledInput(Converter<? super T, ? extends CharSequence> mapper) {
		// Passes null as the filter, so unlike textView no hideIfEmptyString check is supplied.
		return new LabeledInputTextFillerFactory<>(mapper::convert, null);
	}

	public static ViewActionCreator<Named, View> namedView(int viewId) {
		return viewFor(viewId, Mappers.nameMapper());
	}

	public static <T> ViewActionCreator<T, View> textAt(int viewId, Converter<? super T, ? extends CharSequence> text) {
		// The filter is null here, whereas textOf passes hideIfEmptyString for the same
		// id-and-function shape.
		return TextFillersKt.text(viewId, text::convert, null);
	}

	public static <T> ViewActionCreator<T, TextView> textView(Converter<? super T, ? extends CharSequence> function) {
		// FunctionsKt.asFunction adapts the Converter; textFrom uses the same filter but takes a
		// Kotlin function directly.
		return TextFillersKt.textFrom(FunctionsKt.asFunction(function), TextFillersKt.hideIfEmptyString());
	}

	public static <T extends Named> ViewActionCreator<T, TextView> namedText() {
		return textView(Mappers.nameMapper());
	}

	public static ViewActionCreator<CharSequence, View> charSequenceView(int viewId) {
		return viewFor(viewId, Functions.<CharSequence> identity());
	}

	public static ViewActionCreator<Titled, TextView> titledText() {
		return textView(Mappers.titledTitleMapper());
	}

	public static ViewActionCreator<Titled, View> titledView(int viewId) {
		return viewFor(viewId, Mappers.<Titled> titledTitleMapper());
	}

	public static <T> ValueAction<T> bindFiller(View activity, int fillAt, final Converter<? super T, ? extends CharSequence> textFunction) {
		// Same as bindText, including its non-empty validator.
		return bindText(activity, fillAt, textFunction);
	}

	public static <T> ValueAction<T> bindValidated(View activity, int fillAt, final Converter<? super T, ? extends CharSequence> textFunction,
			Function2<T, CharSequence, Boolean> valueValidator) {
		// The view is looked up once, at bind time, so the id must already be in the hierarchy; a
		// view of another type fails the cast with ClassCastException.
		TextView tv = (TextView) ViewUtils.findView(activity, fillAt);
		return textFiller(tv, textFunction, valueValidator);
	}

	public static <T> ValueAction<T> textFiller(TextView tv, Converter<? super T, ? extends CharSequence> textFunction,
			Function2<? super T, CharSequence, Boolean> valueValidator) {
		// The Converter is adapted through a method reference, and the validator receives both the
		// item and the mapped text.
		return new TextFiller<>(tv, textFunction::convert, valueValidator);
	}

	private static ValueAction autoCompleteFiller(ViewActionCreator creator, AutoCompleteTextView view) {
		// Raw types let any creator be applied here; the inner action is created for this exact
		// view and then wrapped together with it.
		return new AutoCompleteViewFillerWrapper<>(view, creator.createViewAction(view));
	}

	public static <T extends WithDescription> ViewActionCreator<T, View> descriptionView(int viewId) {
		return viewFor(viewId, Mappers.<T> descriptionMapper());
	}

	public static <T> ViewActionCreator<T, View> textOf(int viewId, Function1<? super T, ? extends CharSequence> function) {
		return TextFillersKt.text(viewId, function, TextFillersKt.hideIfEmptyString());
	}

	public static <T> ViewActionCreator<T, View> textWithClick(int viewId, Function1<? super T, ? extends CharSequence> function,
			ValueAction<? super TextView> clickAction) {
		// The text filler and clickAction are combined into one TextView creator before it is
		// scoped to viewId.
		return ActionFactory.forView(viewId, ActionFactory.combineWith(TextBinders.<T> textFrom(function), clickAction));
	}

	public static <T> ViewActionCreator<T, View> labeledText(int viewId, Converter<? super T, ? extends CharSequence> mapper) {
		return ActionFactory.forView(viewId, labeledInput(mapper));
	}

	public static <T, I> ViewActionCreator<T, View> autoCompleteText(int viewId, Converter<? super T, ? extends CharSequence> text,
			Loader<? extends SuggestionResult<I>, ? super String> loader, Converter<? super I, ? extends CharSequence> textMapper) {
		// Suggestions attach to the EditText inside a LabeledInputAutoCompleteText, reached
		// through getEditText; items are shown with textMapper, and the input-method-target filter
		// is passed as the last argument.
		return ActionFactory.forView(viewId, new MappedViewActionCreator<>(
				new EditTextSuggestionBinder<>(text::convert, loader,
						ViewActionCreatorFactory.<I> autoCompleteTextActionCreator(textMapper),
						InputValidators.inputMethodTarget()), LabeledInputAutoCompleteText::getEditText));
	}

	public static <T> ViewActionCreator<T, View> labeledInputText(int viewId, Converter<? super T, ? extends CharSequence> mapper,
			ValueAction<? super EditText> editInitializer) {
		// editInitializer is adapted to receive the inner EditText of the LabeledInputText and
		// runs combined with the text filler on the same view.
		return ActionFactory.forView(viewId,
				ActionFactory.combineWith(TextBinders.<T> labeledInput(mapper),
						Consumers.adaptConsumer(editInitializer, LabeledInputText::getEditText)));
	}

	public static <T> ViewActionCreator<T, View> validatedText(int viewId, Converter<? super T, ? extends CharSequence> mapper,
			EventFilter<? super CharSequence> validator) {
		return ActionFactory.forView(viewId, labeledValidatedText(mapper, validator));
	}

	public static <I, TV extends EditText> ViewActionCreator<CharSequence, TV> autoCompleteSearch(
			Loader<? extends SuggestionResult<I>, ? super String> loader,
			ViewActionCreator<? super List<? extends I>, ? super TV> suggestionListFiller, SuggestionPolicy suggestionActivationPolicy,
			EventFilter<? super TextView> inputMethodFinishedListener) {
		// The identity mapping makes the CharSequence value itself the field's text source.
		return autoCompleteBinder(s -> identity(s), loader, suggestionListFiller, suggestionActivationPolicy,
				inputMethodFinishedListener);
	}

	public static <T> ViewActionCreator<T, TextView> textFrom(Function1<? super T, ? extends CharSequence> textFunction) {
		return TextFillersKt.textFrom(textFunction, TextFillersKt.hideIfEmptyString());
	}

	public static <T, I, TV extends EditText> ViewActionCreator<T, TV> autoCompleteBinder(
			Function1<? super T, ? extends CharSequence> textProvider, Loader<? extends SuggestionResult<I>, ? super String> loader,
			ViewActionCreator<? super List<? extends I>, ? super TV> suggestionListFiller, SuggestionPolicy suggestionActivationPolicy,
			EventFilter<? super TextView> inputMethodFinishedListener) {
		return new EditTextSuggestionBinder<T, I, TV>(textProvider, loader, suggestionListFiller, suggestionActivationPolicy,
				inputMethodFinishedListener);
	}

	public static <T> ViewActionCreator<T, EditText> editText(Converter<? super T, ? extends CharSequence> mapper) {
		// No filter argument is given here, unlike the TextView variants.
		return TextFillersKt.editText(mapper::convert);
	}

	public static <T, I, TV extends EditText> ViewActionCreator<T, TV> autoCompleteEdit(Converter<? super T, ? extends CharSequence> mapper,
			Loader<? extends SuggestionResult<I>, ? super String> loader,
			ViewActionCreator<? super List<? extends I>, ? super TV> suggestionListFiller, SuggestionPolicy suggestionActivationPolicy,
			EventFilter<? super TextView> inputMethodFinishedListener) {
		// Same binder as autoCompleteSearch, except that the text comes from the Converter instead
		// of identity.
		return autoCompleteBinder(mapper::convert, loader, suggestionListFiller, suggestionActivationPolicy,
				inputMethodFinishedListener);
	}

	public static <T> ViewActionCreator<T, TextView> filteredText(Converter<? super T, ? extends CharSequence> mapper,
			final Function2<? super T, ? super CharSequence, Boolean> filter) {
		// The caller's filter sees both the item and its mapped text, in place of the
		// hideIfEmptyString default used by textView.
		return TextFillersKt.textFrom(FunctionsKt.asFunction(mapper), filter);
	}

	public static <T> ViewActionCreator<T, LabeledText> labeledValidatedText(Converter<? super T, ? extends CharSequence> mapper,
			final EventFilter<? super CharSequence> filter) {
		// validate drops the item and asks the EventFilter about the mapped text alone.
		return new LabeledTextFillerFactory<>(mapper::convert, (t, text) -> validate(filter, t, text));
	}

	public static <T> ViewActionCreator<T, AutoCompleteTextView> autoCompleteWrapper(
			ViewActionCreator<? super T, ? super AutoCompleteTextView> creator) {
		// Wrapping waits until a view is supplied, so one creator can serve many
		// AutoCompleteTextViews.
		return (v) -> autoCompleteFiller(creator, v);
	}

	public static ViewCreator<LabeledContainer> labeledTextCreator() {
		// A new creator is returned on every call.
		return new LabeledContainerCreator();
	}

	/**
	 * The raw EventFilter lets one helper serve any filter element type; the item argument is not
	 * read.
	 */
	private static Boolean validate(EventFilter filter, Object t, CharSequence s) {
		return filter.accepts(s);
	}

	private static Boolean validateSequence(Object t, CharSequence s) {
		return EditableTexts.isNotEmpty(s);
	}

	private static CharSequence identity(CharSequence s) {
		return s;
	}
}
