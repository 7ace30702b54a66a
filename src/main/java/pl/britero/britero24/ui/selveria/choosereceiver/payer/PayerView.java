/*
 * Shows one chosen Payer: short name, name and four labelled identifier lines, each hidden when
 * empty. setData stores the payer, fills the views and calls updateState. getData returns the
 * payer only while the base class reports content that is not empty. On save, the payer goes into
 * a Bundle beside the superclass state, and on restore it is shown again through setData.
 */
package pl.britero.britero24.ui.selveria.choosereceiver.payer;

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

import unnamed.Payer;
import unnamed.ResourceStrings;

public class PayerView extends ChooseReceiverView<Payer> {
    public static final String PAYER_SAVE_STATE_KEY = "PAYER_SAVE_STATE";
    public static final String PAYER_OBJECT_KEY = "PAYER_OBJECT_SAVE";
    private TextView shortNameView;
    private TextView nameView;
    private TextView identifierTypeView;
    /**
     * Despite its name, this view shows the identifier number (see setData).
     */
    private TextView additionalIdentifierTypeView;
    private TextView zusPayerNipView;
    private TextView additionalIdentifierView;
    private Payer payer = null;

    public PayerView(Context context) {
        super(context);
    }

    public PayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createContent(LayoutInflater inflater) {
        // The view fields are set only here, so setData needs this to run first.
        View view = inflater.inflate(R.layout.payer_view, null);
        shortNameView = (TextView) view.findViewById(R.id.payer_short_name);
        nameView = (TextView) view.findViewById(R.id.payer_name);
        identifierTypeView = (TextView) view.findViewById(R.id.payer_identifier_type);
        additionalIdentifierTypeView = (TextView) view.findViewById(R.id.additional_identifier_type);
        zusPayerNipView = (TextView) view.findViewById(R.id.zus_payer_nip_number);
        additionalIdentifierView = (TextView) view.findViewById(R.id.payer_additional_identifier_type);
        return view;
    }

    @Override
    public Payer getData() {
        // The base class decides emptiness, so a stored payer can still read as null.
        return isContentEmpty() ? null : payer;
    }

    @Override
    public void setData(Payer paymentReciever) {
        // paymentReciever must be non-null, because each getter is called on it directly.
        payer = paymentReciever;
        setTextOrHide(shortNameView, payer.getShortName());
        setTextOrHide(nameView, payer.getName());
        // Each labelled line shows the label, a space and the value. An empty value hides the line
        // entirely, label included.
        setLabeledTextOrHide(identifierTypeView, payer.getIdentifierTypeName(), ResourceStrings.getInstance().getString(R.string.SELVERIA_IDENTIFIER_TYPE_LABEL));
        // The identifier number is written into the view held in additionalIdentifierTypeView.
        setLabeledTextOrHide(additionalIdentifierTypeView, payer.getIdentifierNumber(), ResourceStrings.getInstance().getString(R.string.SELVERIA_IDENTIFIER_NUMBER_LABEL));
        setLabeledTextOrHide(zusPayerNipView, payer.getNip(), ResourceStrings.getInstance().getString(R.string.SELVERIA_NIP_LABEL));
        // The additional identifier type goes into additionalIdentifierView under the
        // ZUS_TRANSFER_PAYER_IDTYPE label.
        setLabeledTextOrHide(additionalIdentifierView, payer.getAdditionalIdentifierType(), ResourceStrings.getInstance().getString(R.string.ZUS_TRANSFER_PAYER_IDTYPE));
        updateState();
    }

    private void setTextOrHide(TextView textView, String text) {
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view.
        if (TextUtils.isEmpty(text)) {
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
        // The superclass state is nested under its own key so it can be passed back unchanged on
        // restore.
        Bundle bundle = new Bundle();
        bundle.putParcelable(PAYER_SAVE_STATE_KEY, mainState);
        bundle.putSerializable(PAYER_OBJECT_KEY, payer);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes this state was produced by onSaveInstanceState above.
        Bundle bundle = (Bundle) state;
        super.onRestoreInstanceState(bundle.getParcelable(PAYER_SAVE_STATE_KEY));
        payer = (Payer) bundle.getSerializable(PAYER_OBJECT_KEY);
        // The null check avoids calling setData, which would fail on a null payer.
        if (payer != null) {
            setData(payer);
        }
    }

}
