/*
 * Base for callbacks that build a legacy use case through onCreateUseCase and receive its outcome
 * through the empty onLoadFinished, onError and onSuccess hooks, which subclasses override as
 * needed. Each instance keeps its own request, an error handler for unauthorized, network and
 * generic failures, and a delivery flag.
 */
package com.calnono.one.domain.usecase.legacy;

import com.calnono.one.domain.error.model.StringErrorOutput;

import java.util.UUID;

public abstract class UseCaseCallback<Request, Result, Err> {

    /**
     * A fresh random id for each instance, so callers can tell callback instances apart.
     */
    public final UUID uuid = UUID.randomUUID();
    /**
     * Starts true, and within this class only disableResultDelivery changes it, always to false.
     */
    protected boolean deliveryResult = true;
    private Request request;
    protected final ErrorHandler errorHandler;

    protected UseCaseCallback(ErrorHandler errorHandler) {
        this.errorHandler = errorHandler;
    }

    public void disableResultDelivery(){
        this.deliveryResult = false;
    }

    public void onLoadFinished(kotlin.Result<UseCaseResponse<Result, Err>> result) {}

    public abstract UseCase<Request, Result, Err> onCreateUseCase();

    public Request getRequest() {return request;}

    public void setRequest(Request request) {this.request = request;}

    public void onError(Err error){}

    public void onSuccess(Result result){}

    public interface ErrorHandler {
        void unauthorized();
        void showNetworkUnavailable();
        void showGenericError();
    }
}
