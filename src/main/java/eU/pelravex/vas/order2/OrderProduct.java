/*
 * Orderable product action carried through JSON and Parcels. It holds the product's id, name,
 * unit, status, order settings, price, parameters and variant id, plus a quantity set through
 * setQuantity. Stage, payment order and flags are all read from the OrderSettings object. The
 * quantity config is computed lazily from unit and status the first time getConfig is called.
 * Quantity, variant id and the lazy config are excluded from JSON, and the Parcel form carries
 * every field except the lazy config, which each constructor rebuilds.
 */
package eu.pelravex.vas.order2;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.amount2.QuantityConfig;
import eu.pelravex.vas.amount2.QuantityState;
import eu.pelravex.vas.amount2.Unit;
import eu.pelravex.vas.amount2.UnitHolder;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.amount.Flags;
import eu.pelravex.vas.functional.LazySupplier;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.money.Amount;
import eu.pelravex.vas.fraudcase.AttemptPolicy;
import eu.pelravex.vas.availability.StatusHolder;

import app.json.JsonExclude;
import app.json.MapAdapter;
import ui.product.OrderLineUtils;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;
import com.google.gson.annotations.JsonAdapter;

import java.math.BigDecimal;
import java.util.Map;

@Json
public class OrderProduct extends ContextualActionBase implements OrderProductContract, UnitHolder, StatusHolder {

    public static final Parcelable.Creator<OrderProduct> CREATOR = new ParcelCreator<>(OrderProduct.class);
    private ProductStatus status;
    private OrderSettings orderConfig;
    @JsonExclude
    private LazySupplier<QuantityState> quantityConfig;
    private eu.pelravex.vas.money.Amount price;
    private String name;
    private long productId;
    private ProductUnit unit;
    @JsonAdapter(MapAdapter.class)
    private Map<String, Object> parameters;
    @JsonExclude
    private BigDecimal quantity;
    @JsonExclude
    private Long variantId;

    /**
     * Sets only the action type and the supplier; because the supplier reads unit and status only
     * on first use, fields assigned after construction are still seen.
     */
    protected OrderProduct() {
        super(ActionType.ORDER_PRODUCT);
        this.quantityConfig = LazySupplier.of(() -> createQuantityConfig());
    }

    protected OrderProduct(Parcel parcel) {
        super(parcel);
        this.quantityConfig = LazySupplier.of(() -> createQuantityConfig());
        // Reads follow the exact order of writeToParcel: id, name, unit, status, settings,
        // quantity, price, parameters, variant id.
        productId = parcel.readLong();
        name = parcel.readString();
        unit = parcel.readParcelable(ProductUnit.class.getClassLoader());
        status = parcel.readParcelable(ProductStatus.class.getClassLoader());
        orderConfig = parcel.readParcelable(OrderSettings.class.getClassLoader());
        quantity = ParcelUtils.readBigDecimal(parcel);
        price = parcel.readParcelable(Amount.class.getClassLoader());
        parameters = ParcelUtils.readStringMap(parcel);
        // readValue pairs with writeValue, so a null variant id comes back as null.
        variantId = (Long) parcel.readValue(getClass().getClassLoader());
    }

    public OrderProduct(LocationAwareContext aware,
                        long productId,
                        String name,
                        ProductUnit unit,
                        ProductStatus status,
                        OrderSettings config,
                        Amount price) {
        // Short form that leaves parameters and variant id null.
        this(aware, productId, name, unit, status, config, price, null, null);
    }

    public OrderProduct(LocationAwareContext aware,
                        long productId,
                        String name,
                        ProductUnit unit,
                        ProductStatus status,
                        OrderSettings config,
                        Amount price,
                        Map<String, Object> parameters,
                        Long variantId) {
        super(aware, ActionType.ORDER_PRODUCT);
        this.quantityConfig = LazySupplier.of(() -> createQuantityConfig());
        this.productId = productId;
        this.name = name;
        this.unit = unit;
        this.status = status;
        this.orderConfig = config;
        this.price = price;
        this.parameters = parameters;
        this.variantId = variantId;
    }

    private QuantityState createQuantityConfig() {
        return OrderLineUtils.createSummary(unit, status);
    }

    @Override
    public ProductStatus getStatus() {
        return status;
    }

    @Override
    public Long getLimit() {
        // Always null for order products.
        return null;
    }

    @Override
    public String getLabel3() {
        // Requires a unit; with a null unit this throws NullPointerException.
        return unit.getName();
    }

    @Override
    public AttemptPolicy getPaymentOrder() {
        // Delegates to the order settings, as getFlags and getOrderStage do, so all three need
        // orderConfig to be set.
        return orderConfig.getPaymentOrder();
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext aware) {
        // Copy bound to the new context, built with the seven-argument constructor, so the copy
        // has no parameters, variant id or quantity.
        return new OrderProduct(aware, productId, name, unit, status, orderConfig, price);
    }

    @Override
    public Flags getFlags() {
        return orderConfig;
    }

    @Override
    public OrderStage getOrderStage() {
        return orderConfig.getOrderStage();
    }

    @Override
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Override
    public BigDecimal getValue3() {
        // Null when no price is set; otherwise the price's own getValue3.
        return (price != null) ? price.getValue3() : null;
    }

    @Override
    public QuantityConfig getConfig() {
        // The first call builds the config through createQuantityConfig, and later calls return
        // that same object.
        return quantityConfig.get();
    }

    @Override
    public Unit getUnit() {
        return unit;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        OrderProduct that = (OrderProduct) o;

        if (productId != that.productId) {
            return false;
        }

        return true;
    }

    @Override
    public long getId() {
        return this.productId;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public BigDecimal getQuantity() {
        return this.quantity;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into an int by xoring its high and low halves; for example, id 1
        // adds 1 to 31 times the base hash.
        result = 31 * result + (int) (productId ^ (productId >>> 32));
        return result;
    }

    @Override
    public Long getLinkedId() {
        // The variant id serves as the linked id and may be null.
        return variantId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(productId);
        dest.writeString(name);
        dest.writeParcelable(unit, flags);
        dest.writeParcelable(status, flags);
        dest.writeParcelable(orderConfig, flags);
        ParcelUtils.writeBigDecimal(quantity, dest);
        dest.writeParcelable(price, 0);
        ParcelUtils.writeStringMap(parameters, dest);
        dest.writeValue(variantId);
    }
}
