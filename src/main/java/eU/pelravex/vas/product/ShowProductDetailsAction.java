/*
 * Parcelable, JSON-mapped action of type SHOW_PRODUCT_DETAILS that carries a product id and the
 * screen to open. The product id is returned as the timestamp. setOperation rebuilds the action
 * with a new context while keeping the id and the window. The window field carries JsonExclude but
 * is written to the parcel after the id.
 */
package eu.pelravex.vas.product;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.JsonExclude;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.util.ObjectUtils;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.navigation.ActivityScreen;
import eu.pelravex.vas.navigation.Screen;

@Json
public class ShowProductDetailsAction
    extends ContextualActionBase
    implements ProductDetailsAction {

    public static final Parcelable.Creator<ShowProductDetailsAction> CREATOR = new ParcelCreator<ShowProductDetailsAction>(ShowProductDetailsAction.class);

    private long productId;

    /**
     * The START_WINDOW initializer is replaced by PRODUCT_DETAILS in the no-argument and parcel
     * constructors, and by the argument in the three-argument one.
     */
    @JsonExclude
    private Screen activityWindow = ActivityScreen.START_WINDOW;

    protected ShowProductDetailsAction() {
        super(ActionType.SHOW_PRODUCT_DETAILS);
        // Because the window field carries JsonExclude, an action built through this constructor
        // keeps PRODUCT_DETAILS unless the field is set in some other way.
        activityWindow = ActivityScreen.PRODUCT_DETAILS;
    }

    public ShowProductDetailsAction(Parcel parcel) {
        super(parcel);
        activityWindow = ActivityScreen.PRODUCT_DETAILS;
        productId = parcel.readLong();
        // The window read from the parcel replaces the default set above, so the read order must
        // match writeToParcel: id first, then window.
        activityWindow = (Screen) parcel.readParcelable(getClass().getClassLoader());
    }

    public ShowProductDetailsAction(LocationAwareContext context, long productId) {
        this(context, productId, ActivityScreen.PRODUCT_DETAILS);
    }

    public ShowProductDetailsAction(LocationAwareContext context, long productId, Screen activityWindow) {
        super(context, ActionType.SHOW_PRODUCT_DETAILS);
        this.productId = productId;
        this.activityWindow = activityWindow;
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext context) {
        // Returns a new action rather than changing this one, so id and window carry over into the
        // new context.
        return new ShowProductDetailsAction(context, productId, activityWindow);
    }

    @Override
    public long getTimestamp() {
        return productId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Any ProductDetailsAction is accepted; the id is compared through getTimestamp and the
        // window through getWindow.
        if (!(o instanceof ProductDetailsAction)) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        ProductDetailsAction thatObj = (ProductDetailsAction) o;

        return productId == thatObj.getTimestamp() && ObjectUtils.areEqual(activityWindow, thatObj.getWindow());
    }

    @Override
    public Screen getWindow() {
        return activityWindow;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The superclass hash is combined with the id, folded to an int by XOR-ing its halves; the
        // window plays no part in the hash.
        result = 31 * result + (int) (productId ^ (productId >>> 32));
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(productId);
        dest.writeParcelable(activityWindow, 0);
    }
}
