/*
 * Clickable tile that shows either a single special amount or an amount with a bonus. Which one
 * depends on the constructor used. Both variants inflate the same amount_tile layout into this
 * view and show only the labels they need. The fields for the other variant stay null.
 */
package pl.britero.britero24.ui.topup.amounttile;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.britero.britero24.R;

public class AmountTile extends LinearLayout {

    private String amount;
    private String bonus;
    private String specialAmount;
    private TextView amountView;
    private TextView bonusView;
    private TextView specialAmountView;

    public AmountTile(Context context, LayoutInflater inflater, String specialAmount) {
        super(context);
        this.specialAmount = specialAmount;
        setUpSpecialAmountLabel(inflater);
        setClickable(true);
    }

    public AmountTile(Context context, LayoutInflater inflater, String amount, String bonus) {
        super(context);
        this.amount = amount;
        this.bonus = bonus;
        setUpAmountLabels(inflater);
        setClickable(true);
    }

    private void setUpSpecialAmountLabel(LayoutInflater inflater) {
        // attachToRoot is true, so the layout's views become children of this tile and
        // findViewById can find them.
        inflater.inflate(R.layout.amount_tile, this, true);

        specialAmountView = (TextView) findViewById(R.id.special_amount);
        specialAmountView.setVisibility(VISIBLE);
        specialAmountView.setText(specialAmount);
    }

    private void setUpAmountLabels(LayoutInflater inflater) {
        inflater.inflate(R.layout.amount_tile, this, true);

        amountView = (TextView) findViewById(R.id.amount);
        bonusView = (TextView) findViewById(R.id.bonus);

        // Both labels are made visible here, so the layout can keep them hidden until a variant
        // shows them.
        amountView.setVisibility(VISIBLE);
        bonusView.setVisibility(VISIBLE);
        amountView.setText(amount);
        bonusView.setText(bonus);
    }

}
