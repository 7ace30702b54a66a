package app.view2;

import com.dorrebex.android.base.interfaces.ValueGetter;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

/**
 * Piece of view representing a single widget.
 */
public interface BindableViewCreator<T> extends ValueGetter<T>, ViewCreatorAndFiller<T> {
}
