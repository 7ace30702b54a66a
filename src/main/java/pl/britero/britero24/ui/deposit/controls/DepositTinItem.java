/*
 * A row view for entering one TIN-type value. It holds a labeled text input, a close button and a
 * caller-given index string. The caller reads the input through getInputText and sets the close
 * action through setCloseListener.
 */
package pl.britero.britero24.ui.deposit.controls;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import eu.pelravex.android.finance.forms.items.LabeledEditText;

import pl.britero.britero24.R;

public class DepositTinItem extends LinearLayout {
    private LabeledEditText inputText;
    private ImageView closeButton;
    private OnClickListener closeListener;
    private String index;

    public DepositTinItem(Context context, final String index) {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.deposit_tin_item_layout, this, true);

        inputText = (LabeledEditText) view.findViewById(R.id.tin_input);
        // Plain text input, so the keyboard is not limited to digits.
        inputText.getInputView().setInputType(InputType.TYPE_CLASS_TEXT);
        closeButton = (ImageView) view.findViewById(R.id.close_button);

        // Stored unchanged for the caller to read back through getIndex.
        this.index = index;
    }

    public LabeledEditText getInputText() {
        return inputText;
    }

    /**
     * The close button has no click listener from this class until this is called; a later call
     * replaces the earlier listener.
     */
    public void setCloseListener(OnClickListener closeListener) {
        this.closeListener = closeListener;
        closeButton.setOnClickListener(this.closeListener);
    }

    public String getIndex() {
        return index;
    }
}
