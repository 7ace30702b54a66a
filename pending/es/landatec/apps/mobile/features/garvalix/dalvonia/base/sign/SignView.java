/*
 * Shows the signature entry screen with eight sign fields, a title, a subtitle, a help link and a
 * confirm button that starts disabled. onBind finds the views and fixes the field order, and
 * setPresenter supplies the string loader. onViewReady then wires the button and the help link,
 * and it reads that loader, so setPresenter must come before it. onFilledStateChanged enables the
 * button. Pressing it sends the text of every field, in order, to the listener, and resetFields
 * clears the fields and refocuses the first one.
 */
package es.landatec.apps.mobile.features.garvalix.dalvonia.base.sign;

import app.resids.LayoutIds;
import app.resids.ResourceIds;
import app.resources5.LocalizedStrings;
import app.resources5.ResourceIds2;
import ui.ViewKt;
import presenter.DebouncedClickPresenter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnono.one.presentation.view.button.DebouncingButton;
import com.calnono.one.presentation.view.input.sign.SignEditText;
import com.calnono.one.presentation.view.input.sign.SignFieldWatcher;

import es.landatec.apps.mobile.android.base.presenters.PresenterDependencies;

import java.util.ArrayList;
import java.util.List;

public class SignView extends DebouncedClickPresenter<SignView.Listener> implements SignFieldWatcher.FieldStateListener {

    /**
     * Null until setPresenter runs, and onViewReady reads it for the help text.
     */
    private LocalizedStrings resources;
    private final Context context;

    protected SignEditText mainField;
    protected TextView subtitleView;
    protected TextView titleView;
    protected TextView helpView;
    protected List<SignEditText> signFields;
    protected DebouncingButton confirmButton;
    protected LinearLayout fieldsContainer;
    /**
     * Points to the same list as signFields, so submitting and clearing both walk the same eight
     * fields in the same order.
     */
    private List<SignEditText> fieldOrder;

    public SignView(Context context, Listener listener) {
        super(listener);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.sign;
    }

    @Override
    public void onViewReady(View view) {
        super.onViewReady(view);

        // Confirm when button pressed
        confirmButton.setText(ResourceIds2.signConfirm);
        confirmButton.setEnabled(false);
        // Stays disabled until onFilledStateChanged reports true.
        confirmButton.setOnClickListener(SignView.this::submitSignature);

        // Request sign info
        helpView.setText(resources.getString(ResourceIds2.signHelp));
        ViewKt.setDefaultThrottledClickListener(helpView, this::requestSignInfo);
    }

    @Override
    public void setPresenter(PresenterDependencies presenterDependencies) {
        super.setPresenter(presenterDependencies);

        resources = presenterDependencies.getStringLoader();
    }

    @Override
    public void onBind(View view) {
        if (view != null) {
            // Bind views
            mainField = view.findViewById(ResourceIds.signField1);
            subtitleView = view.findViewById(ResourceIds.signSubtitle);
            titleView = view.findViewById(ResourceIds.signTitle);
            helpView = view.findViewById(ResourceIds.signHelp);
            confirmButton = view.findViewById(ResourceIds.primaryButton);
            fieldsContainer = view.findViewById(ResourceIds.actionsLayout);

            // The add order is the order in which codes reach onSignSubmitted, so signField1's
            // text comes first and signField8's comes last.
            signFields = new ArrayList<>();
            //Fields order
            signFields.add(view.findViewById(ResourceIds.signField1));
            signFields.add(view.findViewById(ResourceIds.signField2));
            signFields.add(view.findViewById(ResourceIds.signField3));
            signFields.add(view.findViewById(ResourceIds.signField4));
            signFields.add(view.findViewById(ResourceIds.signField5));
            signFields.add(view.findViewById(ResourceIds.signField6));
            signFields.add(view.findViewById(ResourceIds.signField7));
            signFields.add(view.findViewById(ResourceIds.signField8));
            fieldOrder = signFields;
        }
    }

    private void submitSignature(View view) {
        // Holds one string per field, empty ones included, so eight bound fields give eight
        // entries, for example ["1","2","",...].
        ArrayList<String> codes = new ArrayList<>();
        for (EditText field : fieldOrder) {
            codes.add(field.getText().toString());
        }

        listener.onSignSubmitted(codes);
    }

    private void requestSignInfo(View view) {
        listener.showSignInfo();
    }

    @Override
    public void onFilledStateChanged(boolean filled) {
        // When the fields become unfilled the button is disabled again, while the keyboard is
        // hidden only when they become filled.
        confirmButton.setEnabled(filled);
        if (filled) {
            // hideSoftInputFromWindow works on the window token, so mainField's token closes the
            // keyboard whichever field has focus.
            hideKeyboard(mainField);
        }
    }

    /**
     * This method hides the soft keyboard
     * shown for the given field
     */
    protected void hideKeyboard(EditText editText) {
        try {
            // Any exception from the service lookup or the hide call is swallowed, so the keyboard
            // is simply left as it was.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } catch (Exception e) {
            // no operations
        }
    }

    /**
     * This method clear all fields and focus in the first field
     */
    public void resetFields() {
        for (EditText field : fieldOrder) {
            field.setText("");
        }
        // fieldOrder.get(0) is signField1, and focusing it is posted to run 100 ms later instead
        // of immediately.
        focusDelayed(fieldOrder.get(0));
    }

    /**
     * This method focus in the edit text after a short delay
     * @param editText field to focus
     */
    private void focusDelayed(EditText editText) {
        // new Handler() binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            focusAndShowKeyboard(editText);
        }, 100);
    }

    /**
     * This method focus in the edit text and show the keyboard
     * @param editText field to focus
     */
    private void focusAndShowKeyboard(EditText editText) {
        try {
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested before showSoftInput so that the keyboard is opened for a focused
            // view, and exceptions are ignored as in hideKeyboard.
            imm.showSoftInput(editText, 0);
        } catch (Exception e){
            // no operations
        }
    }

    public interface Listener {
        void showSignInfo();
        /**
         * values holds each field's text in field order, one entry per field.
         */
        void onSignSubmitted(ArrayList<String> values);
    }
}
