/*
 * Request wrapper for loading one action by id. It builds an ActionInfo body, names ActionService
 * as the service to create, and wraps the service's fetchAction call in the query layer's
 * RetrofitCall.
 */
package eu.pelravex.vas.action;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

public class ActionSectionLoader extends BaseRequest<ActionResult, ActionService, ActionInfo> {

    public static final Parcelable.Creator<ActionSectionLoader> CREATOR =
            new ParcelCreator<ActionSectionLoader>(ActionSectionLoader.class);

    /**
     * The argument becomes the ActionID of the request; ActionListLoader passes the Timestamped
     * value here.
     */
    protected ActionSectionLoader(long productId) {
        super(new ActionInfo(productId));
    }

    protected ActionSectionLoader(Parcel in) {
        super(in);
    }

    @Override
    public Class<ActionService> getServiceClass() {
        return ActionService.class;
    }

    @Override
    protected eu.pelravex.vas.query.Call2<ActionResult> createCall(ActionService service, ActionInfo info) {
        return new eu.pelravex.vas.query.RetrofitCall<>(service.fetchAction(info));
    }
}
