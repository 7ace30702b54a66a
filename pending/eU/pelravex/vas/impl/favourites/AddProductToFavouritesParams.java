/*
 * Carries the product id, variant id and parameter values to add to favourites, plus a forceRenew
 * flag, and writes all four as named parameters through addParameters. The flag is parcelled after
 * the superclass state and read back in that same order. withForceRenew returns a new object with
 * a different flag and leaves the original unchanged.
 */
package eu.pelravex.vas.impl.favourites;

import android.os.Parcel;

import eu.pelravex.vas.product.options.SimpleParametrizedProduct;

import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ForceRenewable;
import unnamed.ParameterWriter;
import unnamed.ParametersSource;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ParametrizedProduct;

public class AddProductToFavouritesParams extends SimpleParametrizedProduct implements ForceRenewable, ParametersSource {
    private static final String PRODUCT_ID_KEY = "ProductID";
    private static final String VARIANT_ID_KEY = "VariantID";
    private static final String PARAMS_KEY = "Params";
    private static final String FORCE_RENEW_KEY = "ForceRenew";
    /**
     * The only state added on top of SimpleParametrizedProduct; it is sent as ForceRenew.
     */
    private boolean forceRenew;

    public AddProductToFavouritesParams(ParametrizedProduct product, boolean forceRenew) {
        // Takes the product data from any ParametrizedProduct; withForceRenew passes an existing
        // AddProductToFavouritesParams here.
        super(product);
        this.forceRenew = forceRenew;
    }

    public AddProductToFavouritesParams(long product, Long variant, Map<String, Object> parameters, boolean forceRenew) {
        super(product, variant, parameters);
        this.forceRenew = forceRenew;
    }

    protected AddProductToFavouritesParams(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the flag after the superclass data.
        forceRenew = ParcelUtils.readBoolean(in);
    }

    @Override
    public void addParameters(ParameterWriter writer) {
        writer.addParameter(PRODUCT_ID_KEY, getId());
        writer.addParameter(VARIANT_ID_KEY, getVariantId());
        writer.addParameter(PARAMS_KEY, getParameters());
        writer.addParameter(FORCE_RENEW_KEY, forceRenew);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBoolean(forceRenew, dest);
    }

    public static final Creator<AddProductToFavouritesParams> CREATOR = new ClassParcelableCreator<>(
            AddProductToFavouritesParams.class);

    public boolean isForceRenew() {
        return forceRenew;
    }

    /**
     * Untyped ForceRenewable entry point: params is cast, so anything other than
     * AddProductToFavouritesParams throws ClassCastException.
     */
    @Override
    public Object withForceRenew(boolean forceRenew, Object params) {
        return withForceRenew(forceRenew, (AddProductToFavouritesParams) params);
    }

    /**
     * Copies params, not the receiver: product, variant and parameters come from params and only
     * the flag is replaced.
     */
    public AddProductToFavouritesParams withForceRenew(boolean forceRenew, AddProductToFavouritesParams params) {
        return new AddProductToFavouritesParams(params, forceRenew);
    }
}
