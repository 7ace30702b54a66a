/*
 * Parcelable priced order line that adds an order stage, a LocationAwareContext and an
 * AttemptPolicy to the data of PricedQuantityItem. It can be built from raw fields, copied from
 * any QuantityVariantItem, or restored from a Parcel. It serves its three extra values through
 * HasOrderStage, ParamSource and HasPaymentOrder. The Parcel constructor reads the base fields
 * first and then stage, product and details, which is the order writeToParcel writes them in.
 */
package eu.pelravex.vas.order2;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.context.ParamSource;
import eu.pelravex.vas.amount.PricedQuantityItem;
import eu.pelravex.vas.amount.QuantityVariantItem;
import eu.pelravex.vas.amount.VariantFlags;
import eu.pelravex.vas.fraudcase.AttemptPolicy;

import app.parcel.ParcelCreator;
import payment2.HasPaymentOrder;

import java.math.BigDecimal;
import java.util.Map;

public class OrderDocument extends PricedQuantityItem implements HasOrderStage, ParamSource, HasPaymentOrder {

    /**
     * Android requires this public static field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OrderDocument> CREATOR = new ParcelCreator<>(OrderDocument.class);
    private OrderStage stage;
    private AttemptPolicy details;
    private LocationAwareContext product;

    public OrderDocument(long id,
                         String name,
                         Long linkedId,
                         Map<String, Object> parameters,
                         VariantFlags flags,
                         QuantityConfig config,
                         BigDecimal quantity,
                         OrderStage stage,
                         LocationAwareContext product,
                         BigDecimal price,
                         AttemptPolicy details) {
        super(id, name, linkedId, parameters, flags, config, quantity, price);
        this.stage = stage;
        this.product = product;
        this.details = details;
    }

    public OrderDocument(Parcel in) {
        super(in);
        this.stage = ParcelUtils.readEnum(in, OrderStage.class);
        this.product = in.readParcelable(LocationAwareContext.class.getClassLoader());
        details = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Copies the base fields from an existing item and adds the three order-specific values.
     */
    public OrderDocument(QuantityVariantItem item, OrderStage stage, LocationAwareContext product, AttemptPolicy details) {
        super(item);
        this.stage = stage;
        this.product = product;
        this.details = details;
    }

    @Override
    public AttemptPolicy getPaymentOrder() {
        return details;
    }

    @Override
    public OrderStage getOrderStage() {
        return stage;
    }

    /**
     * Serves the stored context as the ParamSource value, so a ProductStatusProvider built on this
     * document resolves every product to it.
     */
    @Override
    public LocationAwareContext getParam() {
        return product;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base writes first, and the extra values follow in the order the Parcel constructor
        // reads them; any change must be made in both places.
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, stage);
        dest.writeParcelable(product, 0);
        dest.writeParcelable(details, 0);
    }
}
