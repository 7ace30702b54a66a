/*
 * Labeled form field wrapping a CompoundButton inflated from R.layout.input_checkbox. Its Boolean
 * value is the checked state, and through Switchable the same state can be read and set as a
 * switch. The button's own text serves as the description, set from the CheckBoxControl
 * description attribute during setup.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;
import android.widget.CompoundButton;

import eu.pelravex.android.finance.forms.R;

import unnamed.Switchable;

public class LabeledCheckBox extends LabeledInput<CompoundButton, Boolean> implements Switchable {

    public LabeledCheckBox(Context context) {
        this(context, null);
    }

    public LabeledCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.labeledCheckBoxStyle);
    }

    public LabeledCheckBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getDefaultInputResourceId() {
        return R.layout.input_checkbox;
    }

    @Override
    public Boolean getValue() {
        return getInputView().isChecked();
    }

    /**
     * Calls the base setup first, then reads the optional description attribute; when it is
     * missing, null is passed to setText. The TypedArray is recycled once reading is done, as the
     * platform requires.
     */
    @Override
    public void initFromAttributes(Context context, AttributeSet attrs, int defStyle) {
        super.initFromAttributes(context, attrs, defStyle);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CheckBoxControl, defStyle, 0);
        final String description = a.getString(R.styleable.CheckBoxControl_description);
        setDescription(description);
        a.recycle();
    }

    @Override
    public Parcelable saveState() {
        return getInputView().onSaveInstanceState();
    }

    @Override
    public void restoreState(Parcelable state) {
        getInputView().onRestoreInstanceState(state);
    }

    @Override
    public boolean getSwitchValue() {
        // Unboxes the Boolean from getValue, which wraps isChecked and so is never null.
        return getValue();
    }

    @Override
    public void setSwitchValue(boolean checked) {
        // Writes straight to the button, so getValue and getSwitchValue reflect the change at
        // once.
        getInputView().setChecked(checked);
    }

    @Override
    public void setDescription(String description) {
        getInputView().setText(description);
    }

    @Override
    public String getDescription() {
        return (String) getInputView().getText();
    }
}
