package order;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import java.util.Collection;

/**
 * Fillable view over a collection of items that also reads and sets the selected position by
 * index.
 */
public interface SelectableSpinnerView<M> extends ViewCreatorAndFiller<Collection<? extends M>> {
    void setSelection(int position);

    int getSelectedPosition();
}
