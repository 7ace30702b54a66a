/*
 * Options info carrying the parametrized and varianted flags, extended with an order mode. It can
 * be built from XML through Simple XML constructor injection, is marked for JSON, and can travel
 * in a Parcel. The @Element names on the constructor parameters match those on the getters:
 * "mode", "parametrized" and "varianted". Renaming one side alone would break the binding between
 * them. In a Parcel, the parent's flags come first and the mode enum follows.
 */
package eu.pelravex.vas.product.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.product.options.SimpleProductOptionsInfo;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.HasOrderMode;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = ProductOrderConfig.TAG_NAME)
public class ProductOrderConfig extends SimpleProductOptionsInfo implements HasOrderMode {

    public static final String TAG_NAME = "productOrderConfig";
    public static final Parcelable.Creator<ProductOrderConfig> CREATOR = new ClassParcelableCreator<>(ProductOrderConfig.class);
    private OrderMode mode;

    public ProductOrderConfig(@Element(name = "mode") OrderMode mode, @Element(name = "parametrized") boolean parametrized, @Element(name = "varianted") boolean varianted) {
        super(parametrized, varianted);
        this.mode = mode;
    }

    /**
     * The no-argument form leaves mode null until something else fills it in.
     */
    public ProductOrderConfig() {
        super();
    }

    protected ProductOrderConfig(Parcel parcel) {
        super(parcel);
        // This must be read after the parent's fields, mirroring writeToParcel.
        mode = ParcelUtils.readEnum(parcel, OrderMode.VALUES);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeEnum(dest, mode);
    }

    /**
     * These overrides exist only to attach the element names to the getters, so Simple XML can
     * pair them with the constructor parameters.
     */
    @Override
    @Element(name = "varianted")
    public boolean isVarianted() {
        return super.isVarianted();
    }

    @Override
    @Element(name = "parametrized")
    public boolean isParametrized() {
        return super.isParametrized();
    }

    @Override
    @Element(name = "mode")
    public OrderMode getOrderMode() {
        return mode;
    }

}
