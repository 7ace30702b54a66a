package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;

import unnamed.DialogBuilder;
import unnamed.NameExtractors;
import unnamed.SelectionListener;
import unnamed.SingleChoiceAdapter;
import unnamed.Supplier;

/**
 * Abstract class for creating single choice spinner.
 *
 * @param <T> The type of value held.
 */
public abstract class SingleChoiceHintSpinner<T, E, A extends SingleChoiceAdapter<E>> extends AdapterHintSpinner<T, E, A> implements DialogInterface.OnClickListener {
    /**
     * Only one listener is held; setting another replaces it.
     */
    private SelectionListener<? super E> listener = null;

    private Supplier<? super E, ? extends CharSequence> nameExtractor = NameExtractors.DEFAULT;

    /**
     * @param context The context this view is inflated in.
     */
    public SingleChoiceHintSpinner(Context context) {
        super(context);
    }

    /**
     * @param context The context this view is inflated in.
     * @param attrs   A set of parsed attributes.
     */
    protected SingleChoiceHintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param context      The context this view is inflated in.
     * @param attrs        A set of parsed attributes.
     * @param defStyleAttr The default style to apply to this view. If 0, no style will be applied (beyond what is included
     *                     in the theme). This may either be an attribute resource, whose value will be retrieved from the
     *                     current theme, or an explicit style resource.
     */
    protected SingleChoiceHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // configureDialog registers this as the adapter's click listener, so which is the position
        // clicked in the adapter.
        E adapterItem = (E) getAdapter().getItem(which);
        // Goes through setValue so both the view and the adapter update, and the listener is
        // notified via onSelectionChanged.
        setValue(fromAdapterItem(adapterItem));
        dialog.dismiss();
    }

    /*
        @see AdapterHintSpinner#configureDialog
     */
    @Override
    protected void configureDialog(A adapter, DialogBuilder builder) {
        builder.setAdapter(adapter, this);
    }

    @Override
    protected String getDialogTitle() {
        // The prompt takes precedence; the hint is used only when no prompt is set.
        return getPrompt() != null ? getPrompt().toString() : getHint().toString();
    }

    @Override
    protected void onSelectionChanged(T newValue) {
        // The listener receives the adapter form of the value, including null.
        notifyListener(toAdapterItem(newValue));
    }

    /**
     * Notifies a listener of selected value.
     *
     * @param owner A selected value.
     */
    private void notifyListener(E owner) {
        if (listener != null) {
            listener.onSelected(owner);
        }
    }

    @Override
    protected CharSequence getHintText(T value) {
        E owner = toAdapterItem(value);
        // A null adapter item is shown as empty text instead of being passed to the extractor.
        return owner != null ? nameExtractor.getFrom(owner) : "";
    }

    /**
     * Called on item selected.
     *
     * @param listener Selection listener.
     */
    public void setOnItemSelectedListener(SelectionListener<? super E> listener) {
        this.listener = listener;
    }

    public SelectionListener<? super E> getListener() {
        return listener;
    }

    public void setSelectedNameExtractor(Supplier<? super E, ? extends CharSequence> nameExtractor) {
        // Replaces the extractor used by getHintText; the default is NameExtractors.DEFAULT.
        this.nameExtractor = nameExtractor;
    }
}
