/*
 * Context-bound action of type OPEN_EMB_APP, mapped to the openEmbAppAction XML element. It stores
 * no fields of its own, so its parcel content is whatever the base class writes.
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
@Root(name = OpenEmbAppActionParam.OPEN_EMB_APP_ACTION)
class OpenEmbAppActionParam extends ContextedDynamicAction {

	public static final Parcelable.Creator<OpenEmbAppActionParam> CREATOR = new ClassParcelableCreator<OpenEmbAppActionParam>(
                                                                                                                         OpenEmbAppActionParam.class);
	public static final String OPEN_EMB_APP_ACTION = "openEmbAppAction";

	/**
	 * Binds the new action to the given contexts.
	 */
	OpenEmbAppActionParam(AllContexts ctx) {
		super(ctx, ActionType.OPEN_EMB_APP);
	}

	protected OpenEmbAppActionParam(Parcel source) {
		super(source);
	}

	/**
	 * Builds the action without contexts.
	 */
	protected OpenEmbAppActionParam() {
		super(ActionType.OPEN_EMB_APP);
	}

	@Override
	public AppIdParam swapContexts(AllContexts ctx) {
		// Returns a fresh instance for the new contexts; the current object is left as it was.
		return new OpenEmbAppActionParam(ctx);
	}

}
