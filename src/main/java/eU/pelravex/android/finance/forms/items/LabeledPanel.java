/*
 * Labeled container whose input is a LinearLayout inflated from R.layout.input_panel; after
 * attribute setup it moves one child into that layout. It holds no value: getValue and saveState
 * return null, and restoreState does nothing.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.view.View;
import android.widget.LinearLayout;

import eu.pelravex.android.finance.forms.R;

public class LabeledPanel extends LabeledInput<LinearLayout, Void> {

    /**
     * Index of the one child moved into the input layout during setup.
     */
    public static final int CHILD_INDEX_TO_MOVE = 2;

    public LabeledPanel(Context context) {
        this(context, null);
    }

    public LabeledPanel(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.labeledPanelStyle);
    }

    public LabeledPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.initFromAttributes(context, attrs, defStyle);
        /**
         * moving the child view at the third index of parent to input layout
         */
        if (getChildCount() > CHILD_INDEX_TO_MOVE) {
            View child = getChildAt(CHILD_INDEX_TO_MOVE);
            removeView(child);
            getInputView().addView(child);
        }
    }

    @Override
    public int getDefaultInputResourceId() {
        return R.layout.input_panel;
    }

    @Override
    public Void getValue() {
        return null;
    }


    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state) {
    }

    /**
     * Clears only the inner layout, including a child moved there during setup; views held
     * directly by this panel stay.
     */
    public void clearChildren() {
        getInputView().removeAllViews();
    }

}
