package app.view2;

import com.dorrebex.android.base.interfaces.ValueAccessor;
import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

/**
 * A view creator and filler that also exposes a selected value.
 * @param <FilledValue> type of the data the view is filled with
 * @param <SelectedValue> type of the selected value
 */
public interface SelectableViewCreatorAndFiller <FilledValue, SelectedValue> extends ViewCreatorAndFiller<FilledValue>, ValueAccessor<SelectedValue> {
}
