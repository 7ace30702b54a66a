/*
 * Labeled password field backed by a PasswordView inflated from R.layout.input_password. Secure
 * mode and password type pass straight through to that view, and the value is read back as a
 * SecureCharSequence. setValue writes plain text into the view with setText, so a value can come
 * from any CharSequence.
 */
package eu.pelravex.android.finance.forms.items;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LabeledInput;

import com.dorrebex.datatypes.SecureCharSequence;

import eu.pelravex.android.finance.forms.R;
import eu.pelravex.android.finance.view.PasswordType;
import eu.pelravex.android.finance.view.PasswordView;

public class LabeledPassword extends LabeledInput<PasswordView, SecureCharSequence> {

    public LabeledPassword(Context context) {
        this(context, null);
    }

    public LabeledPassword(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.labeledPasswordStyle);
    }

    public LabeledPassword(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSecure(boolean secure) {
        getInputView().setSecure(secure);
    }

    public PasswordType getPasswordType() {
        return getInputView().getPasswordType();
    }

    public void setPasswordType(PasswordType passwordType) {
        getInputView().setPasswordType(passwordType);
    }

    public boolean isSecure() {
        return getInputView().isSecure();
    }

    @Override
    public int getDefaultInputResourceId() {
        return R.layout.input_password;
    }

    /**
     * Returns whatever PasswordView.getValue gives, with no conversion here.
     */
    @Override
    public SecureCharSequence getValue() {
        return getInputView().getValue();
    }

    /**
     * Sets the text through setText, unlike getValue, which reads through the view's own getValue.
     */
    public void setValue(CharSequence value) {
        getInputView().setText(value);
    }

    /**
     * The saved state is what PasswordView.onSaveInstanceState produces, so what it keeps of the
     * typed text depends on that view.
     */
    @Override
    public Parcelable saveState() {
        return getInputView().onSaveInstanceState();
    }

    @Override
    public void restoreState(Parcelable state) {
        getInputView().onRestoreInstanceState(state);
    }
}
