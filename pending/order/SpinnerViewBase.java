/*
 * Base for a labeled spinner input whose items are shown through an adapter that subclasses
 * supply. createInput builds the spinner with the hint and label ids given at construction and
 * keeps it in a field. getSelectedPosition, setSelection and fillValues all use that field, so
 * createInput must run before any of them.
 */
package order;

import android.content.Context;

import adapter2.ExtendedArrayAdapter;
import android.view.LabeledInput;
import input.LabeledInputCreator;
import app.view2.ValueConsumer;
import eu.pelravex.vas.ui.labeled.SimpleLabeledInputSpinner;

import java.util.Collection;

public abstract class SpinnerViewBase<M> extends LabeledInputCreator<M> implements SelectableSpinnerView<M> {
    private SimpleLabeledInputSpinner<M> spinner;
    private final int labelResId;
    private final int hintResId;

    @Override
    protected LabeledInput<M> createInput(Context context) {
        spinner = SimpleLabeledInputSpinner.create(context, hintResId);
        spinner.setLabel(labelResId);
        return spinner;
    }

    @Override
    public int getSelectedPosition() {
        return spinner.getSelectedItemPosition();
    }

    protected SpinnerViewBase(ValueConsumer<? super M> consumer, int labelResId, int hintResId) {
        super(consumer);
        this.labelResId = labelResId;
        this.hintResId = hintResId;
    }

    @Override
    public void setSelection(int position) {
        spinner.setSelection(position);
    }

    @Override
    protected void fillValues(Collection<? extends M> list, Context context) {
        ExtendedArrayAdapter<M> adapter = createAdapter(context);
        spinner.setAdapter(adapter);
        // The adapter is attached before the items are added, so the spinner reads them through
        // the adapter it already holds. Each fill installs a new adapter, so earlier items are not
        // kept.
        adapter.addAll(list);
    }

    protected abstract ExtendedArrayAdapter<M> createAdapter(Context context);
}
