/*
 * Provides an image-valued form field backed by a ValueImageButton, using the item's title in
 * validation messages. createWidget gives each new button an ImagePicker built from the context,
 * the button and the intent caller, set as the button's value resolver. Reads and writes go
 * straight to the button, and every change it reports is forwarded to the field's propagator.
 * Parsing uses an empty parser.
 */
package eu.pelravex.vas.field;

import android.content.Context;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.logic.event.EventPropagator;
import com.dorrebex.android.toolkit.view.ViewCreator;

import eu.pelravex.form.labeled.LabeledContainer;
import eu.pelravex.vas.accessibility.ViewAction;
import eu.pelravex.vas.ui.image.ValueImageButton;
import app.image.ImagePicker;
import app.image.ImageSource;
import intents.IntentCaller;
import com.zennotor.vcc.android.rest.FieldInfo;
import app.parse.EmptyParser;
import com.dorrebex.android.toolkit.view.Binding;
import app.validation3.Toggleable;
import app.validation3.Validator2;

import static eu.pelravex.vas.ui.image.ValueImageButton.createLayoutParams;
import static app.events.filter.Consumers.propagateConsumer;
import static app.events.filter.Predicates.anything;
import static app.validation3.UiBindings.viewActionGroup;
import static app.validation3.Validations.messageRule;

public class ImageField extends ItemBackedField<ImageSource, Integer, ValueImageButton, FieldInfo<?>> {
	/**
	 * Intent caller handed to each ImagePicker; the field never calls it itself.
	 */
	private IntentCaller imageSource;

	public ImageField(Validator2<? super ImageSource> validator, Validator2<? super ImageSource> requiredValidator,
			Validator2<? super ImageSource> titleValidator, FieldInfo<?> picker, IntentCaller imageSource, Context context,
			ViewCreator<? extends LabeledContainer> labelCreator, ViewAction viewAction) {
		// The validator is wrapped with the item's title, and the same item is passed on as the
		// field's backing item.
		super(messageRule(context, validator, picker.getTitle()), requiredValidator, titleValidator, picker, labelCreator, new EmptyParser<>(),
				viewAction);
		this.imageSource = imageSource;
	}

	@Override
	protected ImageSource readValue(ValueImageButton view) {
		return view.getValue();
	}

	@Override
	public void execute(ImageSource value) {
		getView().setValue(value);
	}

	@Override
	protected void subscribe(ValueImageButton view, EventPropagator<ValueGetter<? extends ImageSource>> propagator) {
		view.getOnChangeEventBus().registerListener(anything(), propagateConsumer(propagator));
	}

	@Override
	protected ValueImageButton createWidget(Context context) {
		ValueImageButton valueImageButton = new ValueImageButton(context);
		// A new picker is built for each created button, and it receives that button as well as
		// the intent caller.
		valueImageButton.setValueResolver(new ImagePicker(context, valueImageButton, imageSource));
		// Size and layout come from the button class's own helper, which reads the app resources.
		valueImageButton.setLayoutParams(createLayoutParams(context.getResources()));
		return valueImageButton;
	}

	/**
	 * Binds the toggle to the whole labeled view, not to the button alone.
	 */
	@Override
	protected Binding bindLabel(Toggleable toggleable) {
		return viewActionGroup(getLabeledView(), toggleable);
	}
}
