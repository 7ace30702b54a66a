/*
 * A product with options and quantity that can also be purchased: it adds an order mode and an
 * AllContexts to the state the parent class holds. It has three constructors: one from
 * ProductData, one from a Parcel, and one from explicit fields including a price value. The Parcel
 * constructor and writeToParcel must stay in step. Each first handles the parent's state, then the
 * order mode enum, then the contexts parcelable.
 */
package eu.pelravex.vas.product.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.product.options.ParcelableProductWithOptionsAndQuantity;
import eu.pelravex.vas.product.options.SimpleProductOptionsInfo;
import eu.pelravex.vas.quantity.QuantityConfig;

import java.math.BigDecimal;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.HasOrderMode;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ProductData;
import unnamed.Purchasable;

public class ParcelablePurchasableProduct extends ParcelableProductWithOptionsAndQuantity implements Purchasable, HasOrderMode {

    /**
     * Android rebuilds instances from a Parcel through this public static CREATOR field, so it
     * must keep this exact name and type.
     */
    public static final Parcelable.Creator<ParcelablePurchasableProduct> CREATOR = new ClassParcelableCreator<>(ParcelablePurchasableProduct.class);

    private OrderMode orderMode;

    private AllContexts contexts;

    public ParcelablePurchasableProduct(ProductData productData, OrderMode orderMode, AllContexts contexts) {
        super(productData);
        this.orderMode = orderMode;
        this.contexts = contexts;
    }

    public ParcelablePurchasableProduct(Parcel parcel) {
        // The parent reads its own fields first, so the order mode and contexts here must follow
        // in the same order writeToParcel writes them.
        super(parcel);
        this.orderMode = ParcelUtils.readEnum(parcel, OrderMode.VALUES);
        this.contexts = (AllContexts) parcel.readParcelable(AllContexts.class.getClassLoader());
    }

    public ParcelablePurchasableProduct(long id, String name, Long variantId, Map<String, Object> parameters, SimpleProductOptionsInfo simpleProductOptionsInfo, QuantityConfig quantityConfig, BigDecimal quantity, OrderMode mode, AllContexts contexts,
        BigDecimal priceValue) {
        // Everything except the order mode and contexts goes to the parent, including the price
        // value, which this class does not keep itself.
        super(id, name, variantId, parameters, simpleProductOptionsInfo, quantityConfig, quantity, priceValue);
        this.orderMode = mode;
        this.contexts = contexts;
    }

    @Override
    public OrderMode getOrderMode() {
        return orderMode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, orderMode);
        dest.writeParcelable(contexts, 0);
    }

    @Override
    public AllContexts getContexts() {
        return contexts;
    }
}
