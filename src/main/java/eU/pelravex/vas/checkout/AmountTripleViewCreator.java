/*
 * Shows an item as a triple text of amounts in one currency, reading the primary and secondary
 * amounts from the item through two converters. createView inflates the layout and binds a filler
 * to it, and execute only forwards to that filler, so createView must run first. Each new view
 * replaces the filler, so later fills go to the newest view.
 */
package eu.pelravex.vas.checkout;

import android.content.Context;
import android.view.View;

import app.collect.Converter;
import app.ui.fillers.TripleAmountFiller;
import resource.LayoutIds;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.ui.text.LabeledTripleText;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * ViewCreator usefull for displaying amounts in a triple text built from primary and secondary amount.
 */
public class AmountTripleViewCreator<T> implements ViewCreatorAndFiller<T> {

    private Currency currency;
    /**
     * Converters the filler applies to each item to get its two amounts.
     */
    private Converter<? super T, ? extends BigDecimal> primaryAmount;
    private Converter<? super T, ? extends BigDecimal> secondaryAmount;
    private TripleAmountFiller<T> filler;

    public AmountTripleViewCreator(Currency currency, Converter<? super T, ? extends BigDecimal> primaryAmount,
            Converter<? super T, ? extends BigDecimal> secondaryAmount) {
        this.currency = currency;
        this.primaryAmount = primaryAmount;
        this.secondaryAmount = secondaryAmount;
    }

    @Override public View createView(final Context context) {
        final LabeledTripleText amountListItem = (LabeledTripleText) View.inflate(context, LayoutIds.amountTripleText,
                null);
        filler = new TripleAmountFiller<T>(amountListItem, currency, primaryAmount, secondaryAmount);
        return amountListItem;
    }

    @Override public void execute(T input) {
        filler.execute(input);
    }

}
