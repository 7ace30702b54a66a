package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import unnamed.AdapterDataSetObserver;
import app.widget2.DialogBuilder;
import unnamed.PromptableView;
import adapter2.SelectableAdapter;

/**
 * A spinner view backed up by a typical android adapter.
 *
 * @param <T> A type of object which is held by the spinner.
 */
public abstract class AdapterHintSpinner<T, E, A extends SelectableAdapter<E>>
        extends HintSpinnerWithDialog<T>
        implements PromptableView {

    private A adapter;
    /**
     * One observer per spinner; setAdapter moves it from the old adapter to the new one.
     */
    private DataSetObserver dataSetObserver = new AdapterDataSetObserver(this);
    private CharSequence prompt;

    /**
     * Static entry point that exposes the adapter field, which may be null.
     */
    public static SelectableAdapter getAdapterOf(AdapterHintSpinner adapterHintSpinner) {
        return adapterHintSpinner.adapter;
    }

    public static void selectFromAdapterOf(AdapterHintSpinner adapterHintSpinner) {
        adapterHintSpinner.selectFromAdapter();
    }

    /**
     * @param context The context this view is inflated in.
     */
    protected AdapterHintSpinner(Context context) {
        super(context);
    }

    /**
     * @param context The context this view is inflated in.
     * @param attrs   A set of parsed attributes.
     */
    protected AdapterHintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context      The context this view is inflated in.
     * @param attrs        A set of parsed attributes.
     * @param defStyleAttr The default style to apply to this view. If 0, no style will be applied (beyond what is included
     *                     in the theme). This may either be an attribute resource, whose value will be retrieved from the
     *                     current theme, or an explicit style resource.
     */
    protected AdapterHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gets an adapter linked to this spinner.
     *
     * @return An adapter.
     */
    public A getAdapter() {
        return adapter;
    }

    /**
     * Configures the dialog with the adapter.
     */
    protected abstract void configureDialog(A adapter, DialogBuilder dialogBuilder);

    /**
     * Sets an adapter for this spinner.
     *
     * @param adapter An adapter assigned to spinner.
     */
    public void setAdapter(A adapter) {
        // Unregistering first stops a replaced adapter from still driving this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        // Selection is turned on for every adapter attached here.
        adapter.setSelectionEnabled(true);
        adapter.registerDataSetObserver(dataSetObserver);
        this.adapter = adapter;
        // Runs after the field is assigned because syncing reads this.adapter.
        syncWithAdapter();
    }

    /**
     * Selects a value from adapter.
     */
    private void selectFromAdapter() {
        // Updates the view from the adapter without writing back, so the adapter's selection is
        // not set again.
        setSelectedInternalItem(fromAdapterItem(adapter.getSelection()));
    }

    /**
     * Gets adapter item out of the given value.
     *
     * @param adaptee A value to be adapted.
     * @return An adapter counterpart of inputted value.
     */
    public abstract E toAdapterItem(T adaptee);

    /**
     * Gets a value out of adapter item.
     *
     * @param adaptee An adapter item.
     * @return The value of this item.
     */

    public abstract T fromAdapterItem(E adaptee);

    @Override
    public void setValue(T value) {
        // The view is updated first; with no adapter only the view value changes.
        setSelectedInternalItem(value);
        if (adapter != null) {
            setAdapterValue(value);
        }
    }

    /**
     * Gets a promt text assigned to this view.
     *
     * @return A prompt text.
     */
    public CharSequence getPrompt() {
        return prompt;
    }

    /**
     * Sets a value in an adapter.
     */
    @SuppressWarnings("unchecked")
    private void setAdapterValue(T value) {
        adapter.setSelection(toAdapterItem(value));
    }


    /**
     * Sets the value without updating the adapter.
     */
    protected void setSelectedInternalItem(T value) {
        // Stores the value in the base view and then notifies subclasses; the adapter is not
        // touched.
        super.setValue(value);
        onSelectionChanged(value);
    }

    /**
     * Called when the selected value changes.
     *
     * @param value Value selected.
     */
    protected void onSelectionChanged(T value) {
    }

    /**
     * Brings the view up to date with the attached adapter.
     */
    private void syncWithAdapter() {
        // With no value nothing happens. An adapter with no selection takes the view's value;
        // otherwise the adapter's selection replaces the view's value.
        if (hasValueAndAdapter()) {
            if (adapter.getSelection() == null) {
                setAdapterValue(getValue());
            } else {
                selectFromAdapter();
            }
        }
    }

    @Override
    protected void setupDialogBuilder(DialogBuilder dialogBuilder) {
        // Receives the current adapter, which is null if setAdapter was never called.
        configureDialog(adapter, dialogBuilder);
        dialogBuilder.setTitle(getDialogTitle());
    }

    protected abstract String getDialogTitle();

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Pushes the restored value into the adapter; skipped when either the value or the adapter
        // is null.
        if (hasValueAndAdapter()) {
            setAdapterValue(getValue());
        }
    }

    /**
     * @return Whether both the value and the adapter are set.
     */
    protected boolean hasValueAndAdapter() {
        // A null value counts as unset even when an adapter is attached.
        return getValue() != null && adapter != null;
    }

    /**
     * Sets a prompt text.
     *
     * @param prompt A prompt text.
     */
    @Override
    public void setPrompt(CharSequence prompt) {
        this.prompt = prompt;
    }

    @Override
    public View getView() {
        return this;
    }
}
