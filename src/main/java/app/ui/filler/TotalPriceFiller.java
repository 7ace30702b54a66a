/*
 * Shows an order total in a TotalPriceView, filling in a currency fixed at construction, a gross
 * price from one converter and an optional discount from another.
 */
package app.ui.filler;

import app.android.resource.MessageIds;
import app.collect.Converter;
import app.pricing.PriceDescriptor;

import android.text.TextUtils;

import com.dorrebex.android.toolkit.view.BaseFiller;

import eu.pelravex.vas.order.TotalPriceView;

import java.math.BigDecimal;
import java.util.Currency;

public class TotalPriceFiller<Summary> extends BaseFiller<Summary, TotalPriceView> {

    private Converter<? super Summary, ? extends PriceDescriptor> discountSource;
    private Converter<? super Summary, ? extends BigDecimal> grossPriceSource;
    private final Currency currency;


    public TotalPriceFiller(TotalPriceView view,
                            Converter<? super Summary, ? extends PriceDescriptor> discountSource,
                            Converter<? super Summary, ? extends BigDecimal> grossPriceSource,
                            Currency currency) {
        super(view);
        this.discountSource = discountSource;
        this.grossPriceSource = grossPriceSource;
        this.currency = currency;
    }

    @Override
    protected void fillView(TotalPriceView view, Summary parameter) {
        view.setCurrency(currency);
        view.setGrossPrice(grossPriceSource.convert(parameter));
        // The right label is set to show text without forced capitals on every fill.
        view.getRightLabelView().setAllCaps(false);
        PriceDescriptor discount = discountSource.convert(parameter);
        // A null discount leaves only the currency and gross price set. Otherwise the discounted
        // price is set, and the description is added only when it is non-empty, inserted into the
        // MessageIds.discountDescription string.
        if (discount != null) {
            view.setDiscountedPrice(discount.getDiscountedPrice());
            String description = discount.getDescription();
            if (!TextUtils.isEmpty(description)) {
                view.setDescription(view.getContext().getString(MessageIds.discountDescription, description));
            }
        }
    }
}
