/*
 * Decides the outcome of a hello response. When the session state is ready it defers to
 * SessionStateHandler. Otherwise it reports a BusinessException to the same listener that the base
 * class received.
 */
package valsarex.hello;

import app.update4.AppUpdateInfo;
import app.update4.SessionStateHandler;

import com.dorrebex.android.base.interfaces.VoidAction;
import com.dorrebex.android.logic.event.EventPropagator;

import eu.pelravex.vas.auth.AuthSession;
import eu.pelravex.vas.auth.InstallationSettings;
import eu.pelravex.vas.auth2.HelloOperation;
import eu.pelravex.vas.mcommerceapi.operations.BusinessException;
import eu.pelravex.vas.mcommerceapi.operations.ValsaRexException;
import operation.binding.OperationHandle;
import operation.binding.ResultErrorListener;

class HelloActionEventListener extends SessionStateHandler {

    /**
     * The same listener passed to the superclass is kept here so that this class can report its
     * own errors.
     */
    private ResultErrorListener<? super AppUpdateInfo, ? super ValsaRexException> callback;


    public HelloActionEventListener(AuthSession localObjects, InstallationSettings dataSync,
                                    ResultErrorListener<? super AppUpdateInfo, ? super ValsaRexException> result,
                                    EventPropagator<String> statusKey, VoidAction finisher) {
        super(localObjects, dataSync, result, statusKey, finisher);
        callback = result;
    }

    private void notifyError(BusinessException exception) {
        callback.onError(exception);
    }

    /**
     * Checks run in order. A ready session goes to the base handler. Otherwise a mandatory update
     * yields "New version required", and anything else yields "Hello failed". isMandatory is
     * consulted only when the session is not ready.
     */
    @Override
    public void handle(AppUpdateInfo result, OperationHandle handle, HelloOperation op) {
        if (isSessionReady(result)) {
            super.handle(result, handle, op);
        } else if (result.isMandatory()) {
            notifyError(new BusinessException("New version required"));
        } else {
            notifyError(new BusinessException("Hello failed"));

        }
    }
}
