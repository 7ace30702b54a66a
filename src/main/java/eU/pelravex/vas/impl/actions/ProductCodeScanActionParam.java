/*
 * Context-bound action of type PRODUCT_CODE_SCAN, mapped to the productCodeScanAction XML element.
 * It adds no fields, so parcelling and XML content come from the base class alone.
 */
package eu.pelravex.vas.impl.actions;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.AppIdParam;
import eu.pelravex.vas.actions.ContextedDynamicAction;
import eu.pelravex.vas.app.context.AllContexts;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = ProductCodeScanActionParam.PRODUCT_CODE_SCAN_ACTION)
class ProductCodeScanActionParam extends ContextedDynamicAction {

    public static final Parcelable.Creator<ProductCodeScanActionParam> CREATOR = new ClassParcelableCreator<ProductCodeScanActionParam>(
            ProductCodeScanActionParam.class);
    public static final String PRODUCT_CODE_SCAN_ACTION = "productCodeScanAction";

    /**
     * Builds the action without contexts.
     */
    protected ProductCodeScanActionParam() {
        super(ActionType.PRODUCT_CODE_SCAN);
    }

    /**
     * Binds the new action to the given contexts.
     */
    ProductCodeScanActionParam(AllContexts ctx) {
        super(ctx, ActionType.PRODUCT_CODE_SCAN);
    }

    ProductCodeScanActionParam(Parcel source) {
        super(source);
    }

    @Override
    public AppIdParam swapContexts(AllContexts ctx) {
        // Creates a new instance for the new contexts instead of changing this one.
        return new ProductCodeScanActionParam(ctx);
    }

}
