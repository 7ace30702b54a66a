/*
 * An update entry, holding docket id, price and parameters, that also names the product it belongs
 * to. The product id sits on top of the base entry: XML serialises it as the productId element,
 * the parcel appends it after the base fields, and equality and hashing both include it.
 */
package eu.pelravex.vas.impl.product.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.cart.UpdateEntry;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Order;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ProductIdHolder;

@Json
@Order(elements = {"productId"})
public class ProductDocket extends UpdateEntry implements ProductIdHolder {
    public static final Parcelable.Creator<ProductDocket> CREATOR = new ClassParcelableCreator(ProductDocket.class);
    public static final String PRODUCT_DOCKET = "productDocket";
    @Element(name = "productId")
    private long productId;

    public ProductDocket(long productId, BigDecimal price, Long docketId, Map<String, Object> parameters) {
        super(docketId, price, parameters);
        this.productId = productId;
    }

    // Leaves productId at 0.
    protected ProductDocket() {
    }

    // Must read in the order writeToParcel writes: the base fields first, then the product id.
    public ProductDocket(Parcel in) {
        super(in);
        this.productId = in.readLong();
    }

    @Override
    public long getProductId() {
        return this.productId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Base fields go first so that the Parcel constructor can read them back before the long.
        super.writeToParcel(dest, flag);
        dest.writeLong(this.productId);
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            if(super.equals(o)) {
                ProductDocket docket = (ProductDocket)o;
                return this.productId == docket.productId;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into 32 bits the same way Long.hashCode does. For example, id 5 adds
        // 5, so a base hash h becomes 31*h+5.
        result = 31 * result + (int)(this.productId ^ this.productId >>> 32);
        return result;
    }
}
