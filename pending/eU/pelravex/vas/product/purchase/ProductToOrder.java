/*
 * An "order product" action holding what is needed to order one product. It carries the product
 * id, name, unit, status, order config, an optional price, and the chosen parameters and variant,
 * tagged with ActionType.ORDER_PRODUCT. Most fields are bound from XML elements. Quantity,
 * parameters and variantId come only through JSON, the constructors, a Parcel or setQuantity. The
 * quantity config is not stored; it is derived on demand from the unit and status. Parcel reading
 * and writing follow one fixed field order. Equality rests on the parent's state plus the product
 * id alone.
 */
package eu.pelravex.vas.product.purchase;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.price.PriceWithCurrency;
import eu.pelravex.vas.product.model.ProductStatus;
import eu.pelravex.vas.product.model.ProductUnit;
import eu.pelravex.vas.quantity.QuantityConfig;
import eu.pelravex.vas.quantity.QuantityUnit;
import eu.pelravex.vas.quantity.SimpleQuantityConfig;

import java.math.BigDecimal;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import kotlin.Lazy;
import unnamed.OrderableAction;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ParametersAdapter;
import unnamed.ProductOptions;
import unnamed.QuantityConfigs;
import unnamed.QuantityData;
import unnamed.QuantityProduct;

@Json
@Root(name = ProductToOrder.ORDER_PRODUCT_ACTION)
public class ProductToOrder extends ContextedDynamicAction implements OrderableAction, QuantityProduct, QuantityData {

    public static final String ORDER_PRODUCT_ACTION = "orderProductAction";
    public static final Parcelable.Creator<ProductToOrder> CREATOR = new ClassParcelableCreator<>(ProductToOrder.class);

    @Element(name = "productId")
    private long productId;

    @Element(name = "name")
    private String name;

    @Element(name = "unit")
    private ProductUnit unit;

    @Element(name = "status")
    private ProductStatus status;

    @Element(name = "orderConfig")
    private ProductOrderConfig orderConfig;

    /**
     * There is no XML element for quantity, so after XML binding it stays null until JSON or
     * setQuantity supplies it.
     */
    @JsonField
    private BigDecimal quantity;

    /**
     * Price may be absent from the XML; getPriceValue then returns null rather than failing.
     */
    @Element(name = "price", required = false)
    private PriceWithCurrency price;

    /**
     * Parameters are read from JSON by ParametersAdapter; the convenience constructor leaves them
     * null.
     */
    @JsonAdapter(ParametersAdapter.class)
    private Map<String, Object> parameters;
    @JsonField
    private Long variantId;
    // built on first access from the unit and status
    @JsonField
    private Lazy<SimpleQuantityConfig> quantityConfig = Lazy.of(() -> QuantityConfigs.create(unit, status));

    /**
     * Only the action type is set here; every product field keeps its default until filled by
     * deserialization.
     */
    protected ProductToOrder() {
        super(ActionType.ORDER_PRODUCT);
    }

    protected ProductToOrder(Parcel parcel) {
        super(parcel);
        // This follows writeToParcel exactly: id, name, unit, status, config, quantity, price,
        // parameters, then variantId. A change to either list must be made to both.
        productId = parcel.readLong();
        name = parcel.readString();
        unit = (ProductUnit) parcel.readParcelable(ProductUnit.class.getClassLoader());
        status = (ProductStatus) parcel.readParcelable(ProductStatus.class.getClassLoader());
        orderConfig = (ProductOrderConfig) parcel.readParcelable(ProductOrderConfig.class.getClassLoader());
        quantity = ParcelUtils.readBigDecimal(parcel);
        price = (PriceWithCurrency) parcel.readParcelable(PriceWithCurrency.class.getClassLoader());
        parameters = ParcelUtils.readMap(parcel);
        // variantId is read with readValue because it is a nullable Long; it comes back as null
        // when none was written.
        variantId = (Long) parcel.readValue(getClass().getClassLoader());
    }

    public ProductToOrder(AllContexts allContexts, long productId, String name, ProductUnit unit, ProductStatus status, ProductOrderConfig orderConfig, PriceWithCurrency price, Map<String, Object> parameters, Long variantId) {
        super(allContexts, ActionType.ORDER_PRODUCT);
        this.productId = productId;
        this.name = name;
        this.unit = unit;
        this.status = status;
        this.orderConfig = orderConfig;
        this.price = price;
        this.parameters = parameters;
        this.variantId = variantId;
    }

    public ProductToOrder(@NonNull AllContexts allContexts, long productId, @NonNull String name, @NonNull ProductUnit unit, @NonNull ProductStatus status, @NonNull ProductOrderConfig orderConfig, @Nullable PriceWithCurrency price) {
        // This convenience form passes null for both parameters and variantId.
        this(allContexts, productId, name, unit, status, orderConfig, price, null, null);
    }

    @Override
    public long getId() {
        return productId;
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
        ParcelUtils.writeMap(parameters, dest);
        dest.writeValue(variantId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final ProductToOrder that = (ProductToOrder) o;

        // Quantity, price, parameters and variant are ignored, so two actions for the same product
        // with equal parent state count as equal.
        return super.equals(o) && productId == that.productId;
    }

    @Override
    public int hashCode() {
        // The 64-bit id is folded into 32 bits by XORing its halves. For example, id 0x100000002
        // gives 0x100000003 before the cast and 3 after it. The result is then mixed with the
        // parent hash, keeping it consistent with equals.
        return 31 * super.hashCode() + (int) (productId ^ (productId >>> 32));
    }

    @Override
    public Long getCartEntryId() {
        // This action is never tied to an existing cart entry, so the id is always null.
        return null;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public OrderMode getOrderMode() {
        // The order config must be set, since the mode is taken from it rather than stored here.
        return orderConfig.getOrderMode();
    }

    @Override
    public Map<String, Object> getParameters() {
        return parameters;
    }

    @Override
    public ProductOptions getOptionsInfo() {
        // The order config doubles as the options info because it already carries the parametrized
        // and varianted flags.
        return orderConfig;
    }

    @Override
    public Long getVariantId() {
        return variantId;
    }

    @Override
    public QuantityConfig getQuantityConfig() {
        return quantityConfig.get();
    }

    @Override
    public BigDecimal getQuantity() {
        return quantity;
    }

    @Override
    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    @Override
    public String getUnitName() {
        return unit.getName();
    }

    @Override
    public QuantityUnit getQuantityUnit() {
        // The product unit itself serves as the quantity unit.
        return unit;
    }

    public PriceWithCurrency getPrice() {
        return price;
    }

    @Override
    public ProductStatus getStatus() {
        return status;
    }

    ProductOrderConfig getOrderConfig() {
        return orderConfig;
    }

    @Override
    public BigDecimal getPriceValue() {
        return price != null ? price.getPriceValue() : null;
    }

    @Override
    public AppIdParam swapContexts(AllContexts allContexts) {
        // Only the seven-argument constructor is used here, so the new action keeps id, name,
        // unit, status, config and price. Quantity, parameters and variantId start as null in the
        // copy.
        return new ProductToOrder(allContexts, productId, name, unit, status, orderConfig, price);
    }
}
