/*
 * Reads PINs and passwords into the SecureInputFilter, which holds the value that getValue
 * returns, while a PasswordTransformation built over that value masks what is shown when secure is
 * on. The setFilters override keeps the secure filter as the last input filter in every filter
 * list that has other filters. Suggestions, text selection and cursor movement away from the end
 * are blocked, so input only grows or shrinks at the end. The saved state carries the secure
 * value, which is copied back into the filter's existing sequence on restore.
 */
package eu.pelravex.android.finance.view;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorrebex.datatypes.SecureCharSequence;

import eu.pelravex.android.finance.forms.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.NoSelectionActionModeCallback;
import unnamed.PasswordEditableFactory;
import unnamed.PasswordRefreshRunnable;
import unnamed.PasswordSpannableFactory;
import unnamed.PasswordTransformation;
import unnamed.SecureInputFilter;

/**
 * Kontrolka do wczytywania pinów, haseł i innych. Wartości są maskowane zależnie od ustawienia secure.
 */
public class PasswordView extends AppCompatEditText {

    private static final String SUPER_STATE_KEY = "SUPER_STATE";
    private static final String VALUE_STATE_KEY = "VALUE_STATE";
    private SecureInputFilter secureFilter;
    private PasswordTransformation transformation;
    /**
     * Starts as null so that the constructor's setPasswordType(TEXT) call sees a change and
     * applies the input type.
     */
    private PasswordType passwordType = null;

    // Dostęp do filtra dla klas pomocniczych
    public static SecureInputFilter accessSecureFilter(PasswordView view) {
        // Static bridge that gives the helper factories and callbacks in the imported package
        // access to the private filter.
        return view.secureFilter;
    }

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The filter must exist before the transformation is built, because the transformation
        // takes the filter's value sequence.
        ensureFilter();
        transformation = new PasswordTransformation(secureFilter.getValue());
        setSpannableFactory(new PasswordSpannableFactory(this));
        setEditableFactory(new PasswordEditableFactory(this));
        if (Build.VERSION.SDK_INT > 10) {
            setTextIsSelectable(false);
            setCustomSelectionActionModeCallback(new NoSelectionActionModeCallback(this));
        }
        setFilters(new InputFilter[]{secureFilter});
        setTransformationMethod(transformation);
        //Domyślnie textType
        setPasswordType(PasswordType.TEXT);
    }

    @Override
    public void setText(CharSequence text, final TextView.BufferType type) {
        super.setText(text, type);
        // Reapplies the masking after every text change.
        setTransformationMethod(transformation);
    }

    public void setSecure(boolean secure) {
        if (transformation.isSecure() != secure) {
            transformation.setSecure(secure);
            // The refresh is posted to the view's message queue, so it runs after the current call
            // returns.
            post(
                    new PasswordRefreshRunnable(this));
        }
    }

    public PasswordType getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(PasswordType passwordType) {
        if (this.passwordType != passwordType) {
            this.passwordType = passwordType;
            // Switching type clears the text that is shown.
            setText(null);
            this.passwordType = passwordType;
            switch (passwordType) {
                case NUMBER:
                    setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER);
                    break;
                case TEXT:
                    setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    break;
            }
            // setInputType may replace the transformation method for password variations, so the
            // masking transformation is set again.
            setTransformationMethod(transformation);
        }
    }


    @Override
    public boolean isSuggestionsEnabled() {
        return false;
    }


    public boolean isSecure() {
        return transformation.isSecure();
    }

    @Override
    public void setFilters(InputFilter[] oldFilters) {
        int secureIndex = -1;
        int index = 0;
        // The scan keeps the index of the last SecureInputFilter in the array.
        while (index < oldFilters.length) {
            if (oldFilters[index] instanceof SecureInputFilter) {
                secureIndex = index;
            }
            index++;
        }
//		!!!! bardzo istotne, żeby filtr znajdował się na pozycji ostatniej.
        if (secureIndex == oldFilters.length - 1) {
            super.setFilters(oldFilters);
        } else {
            // For example, [A, S, B] becomes [A, B, S], where the found S becomes the view's
            // filter, and [A, B] becomes [A, B, secureFilter].
            List<InputFilter> filters = new ArrayList<InputFilter>(Arrays.asList(oldFilters));
            if (secureIndex != -1) {
                filters.remove(oldFilters[secureIndex]);
                secureFilter = (SecureInputFilter) oldFilters[secureIndex];
            }
            ensureFilter();
            filters.add(secureFilter);
            InputFilter[] filtersArray = new InputFilter[filters.size()];
            filters.toArray(filtersArray);
            super.setFilters(filtersArray);
        }
    }

    private void ensureFilter() {
        if (secureFilter == null) {
            secureFilter = new SecureInputFilter();
        }
    }


    /**
     * Wymusza kursor zawsze na końcu tekstu
     */
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        CharSequence text = getText();
        // Any selection that is not a caret at the end is moved there. The resulting setSelection
        // call enters this method again and falls through to super; for example, tapping position
        // 2 of "1234" gives selection (4, 4).
        if (text != null && (!(selStart == text.length() && selEnd == text.length()))) {
            setSelection(text.length(), text.length());
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }


    public SecureCharSequence getValue() {
        // Returns the filter's secure sequence, not the masked text on screen.
        return secureFilter.getValue();
    }


    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE_KEY, super.onSaveInstanceState());
        bundle.putParcelable(VALUE_STATE_KEY, secureFilter.getValue());
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE_KEY));
        SecureCharSequence value = bundle.getParcelable(VALUE_STATE_KEY);
        // The existing sequence is cleared and refilled character by character instead of being
        // replaced, so other holders of that sequence, such as the transformation given it in the
        // constructor, see the restored characters.
        secureFilter.getValue().clear();
        for (int i = 0; i < value.length(); i++) {
            secureFilter.getValue().append(value.charAt(i));
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Resets the transformation on every window focus change, whether focus is gained or lost.
        transformation.reset();
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
