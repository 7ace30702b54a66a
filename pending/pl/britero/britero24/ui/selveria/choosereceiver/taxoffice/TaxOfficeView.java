/*
 * Shows one chosen TaxOffice: short name, name, labelled form symbol, city and account number,
 * each hidden when empty. setData stores the office, fills the text views and calls updateState.
 * getData returns the office only while the base class reports content that is not empty. The
 * office is saved in a Bundle next to the superclass state, and on restore it is shown again
 * through setData.
 */
package pl.britero.britero24.ui.selveria.choosereceiver.taxoffice;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import pl.britero.britero24.R;
import pl.britero.britero24.ui.selveria.choosereceiver.ChooseReceiverView;

import unnamed.ResourceStrings;
import unnamed.TaxOffice;

public class TaxOfficeView extends ChooseReceiverView<TaxOffice> {
    public static final String TAX_OFFICE_SAVE_STATE_KEY = "TAX_OFFICE_SAVE_STATE";
    public static final String TAX_OFFICE_OBJECT_KEY = "TAX_OFFICE_OBJECT_SAVE";
    private TextView shortNameView;
    private TextView nameView;
    private TextView formSymbolView;
    private TextView cityNameView;
    private TextView accountNumberView;
    private TaxOffice taxOffice = null;

    public TaxOfficeView(Context context) {
        super(context);
    }

    public TaxOfficeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaxOfficeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContent(LayoutInflater inflater) {
        // The text view fields are assigned only here, so setData needs createContent to have run
        // first.
        View view = inflater.inflate(R.layout.tax_office_view, null);
        shortNameView = (TextView) view.findViewById(R.id.tax_short_name);
        nameView = (TextView) view.findViewById(R.id.tax_name);
        formSymbolView = (TextView) view.findViewById(R.id.tax_form_symbol);
        cityNameView = (TextView) view.findViewById(R.id.tax_city_name);
        accountNumberView = (TextView) view.findViewById(R.id.tax_account_number);
        return view;
    }

    @Override
    public TaxOffice getData() {
        // Emptiness is decided by the base class, so a stored office may still read as null.
        return isContentEmpty() ? null : taxOffice;
    }

    @Override
    public void setData(TaxOffice office) {
        // office must be non-null, because each getter is called on it directly.
        taxOffice = office;
        setTextOrHide(shortNameView, taxOffice.getShortName());
        setTextOrHide(nameView, taxOffice.getName());
        // The label is joined to the value with one space, so a label "Symbol:" and value "PIT-4"
        // show as "Symbol: PIT-4".
        setLabeledTextOrHide(formSymbolView, taxOffice.getFormSymbol(), ResourceStrings.getInstance().getString(R.string.SELVERIA_FORM_SYMBOL_LABEL));
        setTextOrHide(cityNameView, taxOffice.getCity());
        setTextOrHide(accountNumberView, taxOffice.getAccountNumber());
        updateState();
    }

    private void setTextOrHide(TextView textView, String text) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the view.
        if (TextUtils.isEmpty(text)) {
            // GONE removes the view from layout too, so hidden lines leave no gap.
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

    private void setLabeledTextOrHide(TextView textView, String text, String label) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(label + " " + text);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable mainState = super.onSaveInstanceState();
        // The superclass state is nested under its own key so it can be handed back unchanged on
        // restore.
        Bundle bundle = new Bundle();
        bundle.putParcelable(TAX_OFFICE_SAVE_STATE_KEY, mainState);
        // A null office is stored as null and skipped on restore.
        bundle.putSerializable(TAX_OFFICE_OBJECT_KEY, taxOffice);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(TAX_OFFICE_SAVE_STATE_KEY));
        taxOffice = (TaxOffice) bundle.getSerializable(TAX_OFFICE_OBJECT_KEY);
        // The null check skips setData, which would fail on a null office.
        if (taxOffice != null) {
            setData(taxOffice);
        }
    }

}
