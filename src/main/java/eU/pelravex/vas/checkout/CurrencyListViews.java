/*
 * Turns each cart product into a list row of label, amount and quantity line, with all money
 * formatted by one formatter for the given currency.
 */
package eu.pelravex.vas.checkout;

import com.dorrebex.android.toolkit.view.ViewCreatorAndFiller;

import eu.pelravex.vas.checkout2.Cart.CartProduct;
import eu.pelravex.vas.matchers.Mappers;
import eu.pelravex.vas.money.MoneyFormats;

import java.util.Currency;
import java.util.List;

import app.ui.filler.LabeledFillers;
import app.collect.Converter;
import ui.product.OrderLineUtils;
import app.text10.SpannableTextBuilder;

/**
 * Builds list views of cart products with amounts in a given currency.
 */
public final class CurrencyListViews {

    public static ViewCreatorAndFiller<? super List<CartProduct>> createCurrencyView(Currency currency, boolean compact) {
        // Created once per view and shared by the amount and quantity columns.
        Converter amountFormatter = MoneyFormats.amountFormatter(currency);
        // The label is the product name followed by the variant name and the parameter
        // description, separated by commas.
        return LabeledFillers.createListFiller(
                SpannableTextBuilder.<CartProduct>of(Mappers.nameMapper()).commaSeparated(CartProduct::getVariantName).commaSeparated(CartProduct::getParamsDescription),
                product -> formatAmount(amountFormatter, product),
                product -> formatQuantity(amountFormatter, product),
                compact);
    }

    private static CharSequence formatAmount(Converter amountFormatter,
                                             CartProduct product) {
        // Formats the gross value; the cast requires the formatter to yield a CharSequence.
        return (CharSequence) amountFormatter.convert(product.getValueGross());
    }

    private static CharSequence formatQuantity(Converter amountFormatter,
                                               CartProduct product) {
        // Builds the quantity line from unit name, quantity and gross unit price, using the same
        // formatter.
        return OrderLineUtils.formatLine(product.getUnitName(), product.getQuantity(),
                amountFormatter, product.getPriceGross());
    }
}
