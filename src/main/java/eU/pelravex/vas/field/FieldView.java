/*
 * Contract for a single form field: creating and binding its view, validating with its main,
 * required and title validators, exposing its value and change events, and offering hints such as
 * whether it takes text input and which IME options it uses.
 */
package eu.pelravex.vas.field;

import com.dorrebex.android.base.interfaces.ValueAccessor;

import app.validation3.ObservableValue;
import app.ui.binding.Validatable;
import app.validation3.Validator2;
import app.view2.BindableViewCreator;

public interface FieldView<T> extends BindableViewCreator<T>, Validatable, ObservableValue<T>, ValueAccessor<T> {
	boolean isTextInput();

	void setImeOptions(int imeOptions);

	Validator2<? super T> getValidator();

	boolean matches(String err);

	void setViewTag(int tag, Object value);

	Validator2<? super T> getRequiredValidator();

	Validator2<? super T> getTitleValidator();
}
