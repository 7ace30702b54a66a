/*
 * Turns a query failure into a cancel notification that carries the request's parameter. When the
 * original request is a ParamProvider, its param is cast unchecked to Params and passed to
 * onCancel. Any other request is ignored, and the failure type and handle are not used.
 */
package app.favourites;

import eu.pelravex.operations.event.QueryEventHandler;
import eu.pelravex.vas.query.FailureType;
import eu.pelravex.vas.query.ParamProvider;
import operation.binding.OperationHandle;

public class ParamsEventForwarder<Params> implements
        QueryEventHandler<FailureType, Object> {
    private final CancelListener2<? super Params> paramsHandler;

    public ParamsEventForwarder(CancelListener2<? super Params> paramsHandler) {
        super();
        this.paramsHandler = paramsHandler;
    }

    @Override
    public void handle(FailureType failure, OperationHandle requestDataProvider,
            Object originalRequest) {
        if (originalRequest instanceof ParamProvider) {
            Params params = (Params) ((ParamProvider) originalRequest).getParam();
            paramsHandler.onCancel(params);
        }

    }

}
