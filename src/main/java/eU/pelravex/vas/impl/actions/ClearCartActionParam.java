/*
 * Clear-cart dynamic action bound to contexts and mapped to the clearCartAction XML element. It
 * has no fields of its own, and swapContexts yields a new instance rather than changing this one.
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
@Root(name = ClearCartActionParam.CLEAR_CART_ACTION)
class ClearCartActionParam extends ContextedDynamicAction {

	public static final Parcelable.Creator<ClearCartActionParam> CREATOR = new ClassParcelableCreator<ClearCartActionParam>(ClearCartActionParam.class);
	/**
	 * Also used as the XML root name, so changing it changes the serialized form.
	 */
	public static final String CLEAR_CART_ACTION = "clearCartAction";

	/**
	 * Creates the action without any contexts.
	 */
	ClearCartActionParam() {
		super(ActionType.CLEAR_CART);
	}

	public ClearCartActionParam(Parcel source) {
		super(source);
	}

	ClearCartActionParam(AllContexts ctx) {
		super(ctx, ActionType.CLEAR_CART);
	}

	@Override
	public AppIdParam swapContexts(AllContexts ctx) {
		return new ClearCartActionParam(ctx);
	}

}
