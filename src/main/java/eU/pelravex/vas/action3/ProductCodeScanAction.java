/*
 * Package-private class of type PRODUCT_CODE_SCAN with no fields of its own. The Parcel
 * constructor leaves all restoring to ContextualActionBase. setOperation returns a new instance
 * that holds the given context.
 */
package eu.pelravex.vas.action3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

/**
 * Action for product code scan.
 */
@Json
class ProductCodeScanAction extends ContextualActionBase
{
	public static final Parcelable.Creator<ProductCodeScanAction> CREATOR = new ParcelCreator<ProductCodeScanAction>(ProductCodeScanAction.class);

	protected ProductCodeScanAction()
	{
		super(ActionType.PRODUCT_CODE_SCAN);
	}

	ProductCodeScanAction(Parcel in)
	{
        super(in);
    }

	ProductCodeScanAction(LocationAwareContext state)
	{
		 super(state, ActionType.PRODUCT_CODE_SCAN);
	}

	@Override
	public ChainedActionCreator setOperation(LocationAwareContext context)
	{
		// Returns a new object, so the caller must use the result. This instance is not modified.
		return new ProductCodeScanAction(context);
	}
}
