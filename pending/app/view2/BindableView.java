package app.view2;

import app.validation3.ObservableValue;
import app.validation3.ValidationBinding;

/**
 * Internal representation of a view to convey its value.
 */
public interface BindableView<T> extends BindableViewCreator<T>, ObservableValue<T> {
    /**
     * The validation binding tied to this view's observable value.
     */
    ValidationBinding getBinding();
}
