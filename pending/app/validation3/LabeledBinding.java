/*
 * Pairs a value getter with a labeled container, supplying through createAction a validation
 * action built around the container and its label.
 */
package app.validation3;

import com.dorrebex.android.base.interfaces.ValueGetter;
import eu.pelravex.form.labeled.LabeledContainer;

/**
 * Definicja kontenera EditText/TextView
 *
 * @param <T> typ obserwowanej wartosc
 */

public class LabeledBinding<T> extends AbstractBinding<T> {

	private LabeledContainer view;

	public LabeledBinding(ValueGetter<T> value, LabeledContainer container) {
		super(value);
		view = container;
	}

	@Override
	protected ValidationAction createAction() {
		// The label view is the toggle, messages go through an effect built from the container's
		// context, and focus targets the container.
		return UiBindings.bindFocus(view.getLabelView(), view);
	}
}
