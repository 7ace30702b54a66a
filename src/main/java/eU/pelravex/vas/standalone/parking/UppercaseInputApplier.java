/*
 * Forces uppercase input on autocomplete text fields by replacing their input filter with an
 * AllCaps filter, and leaves other view types untouched.
 */
package eu.pelravex.vas.standalone.parking;

import android.text.InputFilter;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.dorrebex.android.toolkit.text.TextViewExtensionsKt;

import eu.pelravex.vas.accessibility.ViewAction;

class UppercaseInputApplier implements ViewAction {
    @Override
    public void perform(View view) {
        // The instanceof check lets this action be applied to any view without failing.
        if (view instanceof AutoCompleteTextView) {
            AutoCompleteTextView textView = (AutoCompleteTextView)view;
            InputFilter.AllCaps inputFilter = new InputFilter.AllCaps();
            TextViewExtensionsKt.replaceInputFilter(textView, inputFilter);
        }
    }
}
