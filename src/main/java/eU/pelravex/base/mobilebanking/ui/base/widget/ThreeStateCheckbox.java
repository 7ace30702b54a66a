/*
 * CheckBox with a third, partially checked state, exposed to drawables as an extra drawable state
 * attribute. setPartiallyChecked and setChecked keep the flag and the checked state exclusive, and
 * every change refreshes the drawable state. The flag is saved and restored in a Bundle next to
 * the superclass state.
 */
package eu.pelravex.base.mobilebanking.ui.base.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.CheckBox;

import eu.pelravex.mobilebanking.R;

public class ThreeStateCheckbox extends CheckBox {

    private final static String SUPER_STATE_KEY = "SUPER_STATE_BUNDLE_TAGSDOISDUDHUIWELSD";
    private final static String PARTIALLY_CHECKED_KEY = "PARTIALLY_CHECKED_BUNDLE_TAGSDOISDUDHUIWELSD";
    private final static int[] PARTIALLY_CHECKED_DRAWABLE_STATE = new int[] { R.attr.default_state_partially_checked };

    private boolean partiallyChecked;

    public ThreeStateCheckbox(Context context) {
        super(context);
    }

    public ThreeStateCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThreeStateCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPartiallyChecked() {
        // The checkbox is unchecked before the flag is set, because setChecked clears the flag;
        // the reverse order would lose it.
        setChecked(false);
        partiallyChecked = true;
        refreshDrawableState();
    }

    public boolean isPartiallyChecked() {
        return partiallyChecked;
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks the superclass for one extra slot so the partial state can be merged into the same
        // array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (partiallyChecked) {
            mergeDrawableStates(drawableState, PARTIALLY_CHECKED_DRAWABLE_STATE);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Every call, including toggling by a click, clears the partial state.
        super.setChecked(checked);
        partiallyChecked = false;
        refreshDrawableState();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, superState);
        bundle.putBoolean(PARTIALLY_CHECKED_KEY, partiallyChecked);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (null == state) {
            super.onRestoreInstanceState(state);
        } else {
            Bundle bundle = (Bundle) state;
            Parcelable superState = bundle.getParcelable(SUPER_STATE_KEY);
            super.onRestoreInstanceState(superState);
            boolean partiallyChecked = bundle.getBoolean(PARTIALLY_CHECKED_KEY);
            // The partial state is reapplied only when it was saved as true; setPartiallyChecked
            // also unchecks, overriding a checked state restored by the superclass.
            if (partiallyChecked) {
                setPartiallyChecked();
            }
        }
    }
}
