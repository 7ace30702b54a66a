package eu.pelravex.vas.ui.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.SingleChoiceAdapter;
import unnamed.ValueSpinner;

/**
 * Value and adapter item are the same type, so both conversions return their argument unchanged.
 */
public class SimpleHintSpinner<T> extends SingleChoiceHintSpinner<T, T, SingleChoiceAdapter<T>> implements ValueSpinner<T> {

    /**
     * @param context The context this view is inflated in.
     */
    @SuppressWarnings("WeakerAccess")
    public SimpleHintSpinner(Context context) {
        super(context);
    }

    /**
     * @param context      The context this view is inflated in.
     * @param attrs        A set of parsed attributes.
     * @param defStyleAttr The default style to apply to this view. If 0, no style will be applied (beyond what is included
     *                     in the theme). This may either be an attribute resource, whose value will be retrieved from the
     *                     current theme, or an explicit style resource.
     */
    @SuppressWarnings("WeakerAccess")
    public SimpleHintSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param context The context this view is inflated in.
     * @param attrs   A set of parsed attributes.
     */
    @SuppressWarnings("WeakerAccess")
    public SimpleHintSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
        @see AdapterHintSpinner#fromAdapterItem
     */
    @Override
    public T fromAdapterItem(T adaptee) {
        // Identity conversion; null passes through, and SingleChoiceHintSpinner then shows an
        // empty hint.
        return adaptee;
    }

    /*
        @see AdapterHintSpinner#toAdapterItem
     */
    @Override
    public T toAdapterItem(T adaptee) {
        // Identity conversion, so setValue puts the exact object into the adapter.
        return adaptee;
    }
}
