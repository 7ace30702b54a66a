/*
 * Describes a show-product-details action: a product id plus the activity window to open. Every
 * constructor that takes no Parcel fixes the action type to SHOW_PRODUCT_DETAILS. The parcel
 * layout is the superclass state, then the id, then the window, and the Parcel constructor reads
 * it back in that order. swapContexts builds a fresh copy under new contexts and keeps the id and
 * window.
 */
package eu.pelravex.vas.product.details;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.windows.ActivityWindow;
import eu.pelravex.vas.windows.VasWindows;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.EqualityUtils;

@Json
@Root(name = SimpleShowProductDetailsParam.SHOW_PRODUCT_DETAILS_ACTION)
public class SimpleShowProductDetailsParam extends ContextedDynamicAction implements eu.pelravex.vas.product.details.ShowProductDetailsParam {

    public static final String SHOW_PRODUCT_DETAILS_ACTION = "showProductDetailsAction";
    private static final String PRODUCT_ID = "productId";

    public static final Parcelable.Creator<SimpleShowProductDetailsParam> CREATOR = new ClassParcelableCreator<SimpleShowProductDetailsParam>(
            SimpleShowProductDetailsParam.class);

    @Element(name = PRODUCT_ID)
    private long productId;

    @JsonField
    private ActivityWindow activityWindow = VasWindows.Activities.PRODUCT_DETAILS;

    protected SimpleShowProductDetailsParam() {
        super(ActionType.SHOW_PRODUCT_DETAILS);
    }

    public SimpleShowProductDetailsParam(final Parcel parcel) {
        super(parcel);
        productId = parcel.readLong();
        // Uses this class's class loader to unmarshal the window object that writeToParcel wrote
        // with writeParcelable.
        activityWindow = (ActivityWindow) parcel.readParcelable(getClass().getClassLoader());
    }

    public SimpleShowProductDetailsParam(final AllContexts contexts, final long productId, final ActivityWindow activityWindow) {
        super(contexts, ActionType.SHOW_PRODUCT_DETAILS);
        this.productId = productId;
        this.activityWindow = activityWindow;
    }

    public SimpleShowProductDetailsParam(final AllContexts contexts, final long productId) {
        this(contexts, productId, VasWindows.Activities.PRODUCT_DETAILS);
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(productId);
        dest.writeParcelable(activityWindow, 0);
    }

    @Override
    public long getProductId() {
        return productId;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        // Checks against the interface, so another ShowProductDetailsParam implementation can be
        // equal when the superclass check, the id and the window all match.
        if (!(other instanceof ShowProductDetailsParam)) {
            return false;
        }

        if (!super.equals(other)) {
            return false;
        }
        final ShowProductDetailsParam that = (ShowProductDetailsParam) other;

        if (productId != that.getProductId()) {
            return false;
        }
        // EqualityUtils compares the windows, reading the other side through getWindow rather than
        // its field.
        return EqualityUtils.isEqual(activityWindow, that.getWindow());
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Folds the 64-bit id into an int by XORing its high and low halves.
        result = 31 * result + (int) (productId ^ (productId >>> 32));
        return result;
    }

    @Override
    public ActivityWindow getWindow() {
        return activityWindow;
    }

    @Override
    public AppIdParam swapContexts(final AllContexts newContexts) {
        // Leaves this instance untouched and returns a new one.
        return new SimpleShowProductDetailsParam(newContexts, productId, activityWindow);
    }
}
