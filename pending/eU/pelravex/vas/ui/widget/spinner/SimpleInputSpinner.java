/*
 * An AppCompatSpinner that accepts only InputSpinnerAdapter and keeps the selected position in its
 * own field, mirroring it into the adapter and the framework spinner. The position is written to a
 * QueuedSavedState after the superclass state and taken back in the same order, so it survives
 * recreation even when the adapter is set later. setAdapter, setSelection and the data-set
 * observer's forwarder publish the spinner itself on a change bus, which lets listeners read the
 * current value. Values are read and selected through the adapter's items, matched with equals.
 */
package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.dorrebex.android.parcel.QueuedSavedState;

import unnamed.ChangeBus;
import unnamed.ChangeEventBus;
import unnamed.ChangeEventSource;
import unnamed.InputDataSetObserver;
import unnamed.InputSpinnerAdapter;
import unnamed.ItemSelectedListenerWrapper;
import unnamed.PromptableView;
import com.dorrebex.android.base.interfaces.ValueGetter;
import unnamed.SelectionListener;
import unnamed.ValueSpinner;

/**
 * A spinner which mimics the android {@link Spinner} but preserves its selection on orientation changes.
 */
public class SimpleInputSpinner<V> extends AppCompatSpinner implements PromptableView, ChangeEventSource<V>, ValueSpinner<V> {

    /**
     * Defaults to 0; -1 counts as no selection in hasItemAtSelection, and the value outlives
     * adapter swaps.
     */
    private int selectedPosition = 0;

    /**
     * Registered only on the current adapter; setAdapter moves it from the old adapter to the new
     * one.
     */
    private final DataSetObserver dataSetObserver = new InputDataSetObserver(this);

    /**
     * Publishes the spinner itself, so subscribers read the value through getValue.
     */
    private ChangeBus<ValueGetter<? extends V>> onChangeBus = new ChangeBus<>();

    public static void publishChangeOf(SimpleInputSpinner simpleInputSpinner) {
        simpleInputSpinner.publishChange();
    }

    /**
     * Initializes this spinner.
     *
     * @param context The context this view will live in.
     */
    public SimpleInputSpinner(Context context) {
        super(context);
    }

    /**
     * Initializes this spinner.
     *
     * @param context The context this view will live in.
     * @param mode    The mode for positioning popups.
     */
    protected SimpleInputSpinner(Context context, int mode) {
        super(context, mode);
    }

    /**
     * Initializes this spinner.
     *
     * @param context The context this view will live in.
     * @param attrs   A set of attributes to override defaults.
     */
    public SimpleInputSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static <T> SimpleInputSpinner<T> createSpinner(Context context) {
        return new SimpleInputSpinner<>(context, Spinner.MODE_DROPDOWN);
    }

    /*
        @see PromptableView#getView()
     */
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state not built by onSaveInstanceState is passed straight to the superclass.
        if (!(state instanceof QueuedSavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            QueuedSavedState savedState = (QueuedSavedState) state;
            // Takes must follow the add order in onSaveInstanceState: superclass state first, then
            // the position.
            super.onRestoreInstanceState((Parcelable) savedState.take());
            selectedPosition = (Integer) savedState.take();
            // Without an adapter holding that position the field still keeps it, so a later
            // setAdapter can apply it.
            if (getAdapter() != null && hasItemAtSelection(getAdapter())) {
                setSelection(selectedPosition);
            }
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        QueuedSavedState savedState = new QueuedSavedState();
        savedState.add(super.onSaveInstanceState());
        savedState.add(selectedPosition);
        return savedState;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(dataSetObserver);
        }

        if (adapter != null) {
            if (!(adapter instanceof InputSpinnerAdapter)) {
                // Null adapters are allowed and just clear the spinner; any other type is rejected
                // here.
                throw new IllegalArgumentException("Adapter must be InputSpinnerAdapter");
            }

            // Example: a stored position of 3 with a new adapter of 2 items is not applied, and
            // the field stays 3.
            if (hasItemAtSelection(adapter)) {
                applySelection(this.selectedPosition, (InputSpinnerAdapter) adapter);
            }
            adapter.registerDataSetObserver(dataSetObserver);
        }
        super.setAdapter(adapter);
        // Published even for a null adapter, since the value then becomes null.
        publishChange();
    }

    private void publishChange() {
        onChangeBus.publish(this);
    }

    private boolean hasItemAtSelection(Adapter adapter) {
        // Example: with 3 items, position 2 passes and position 3 fails.
        return adapter.getCount() > selectedPosition && selectedPosition != -1;
    }

    @Override
    public void setSelection(int position) {
        applySelection(position, getAdapter());
        publishChange();
    }

    private void applySelection(int position, InputSpinnerAdapter adapter) {
        selectedPosition = position;
        if (adapter != null) {
            adapter.setSelectedPosition(position);
        }
        // Keeps the framework spinner's own selection in step with the field and the adapter.
        super.setSelection(position);

    }

    @Override
    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    @Override
    public V getSelectedItem() {
        return getItemFromAdapter();
    }

    private V getItemFromAdapter() {
        // Null when there is no adapter or the position lies past its last item.
        return getAdapter() != null && getAdapter().getCount() > selectedPosition ? getAdapter().getItem(selectedPosition) : null;
    }

    @SuppressWarnings("unchecked")
    @Override
    public InputSpinnerAdapter<V> getAdapter() {
        return (InputSpinnerAdapter) super.getAdapter();
    }

    @Override
    public void setOnItemSelectedListener(SelectionListener<? super V> selectionListener) {
        setOnItemSelectedListener(new ItemSelectedListenerWrapper(this, selectionListener));
    }

    @Override
    public V getValue() {
        return getSelectedItem();
    }

    @Override
    public ChangeEventBus<ValueGetter<? extends V>> getOnChangeEventBus() {
        return onChangeBus;
    }

    /**
     * Sets a value in the spinner.
     * <p>
     * A non-null value selects the first equal item of the adapter; nothing changes if there is none.
     * Passing null selects the first item.
     *
     * @param automaticalDerivate The value to select.
     */
    @Override
    public void setValue(V automaticalDerivate) {
        if (automaticalDerivate != null) {
            if (getAdapter() != null) {
                for (int i = 0; i < getAdapter().getCount(); i++) {
                    V adapterItem = getAdapter().getItem(i);
                    // Null items are skipped; with no match nothing is selected and no change is
                    // published.
                    if (adapterItem != null && adapterItem.equals(automaticalDerivate)) {
                        setSelection(i);
                        break;
                    }
                }
            }
        } else if (getAdapter() != null) {
            setSelection(0);
        }
    }
}
