/*
 * Abstract network query that carries an extra value and attaches it to the result of its call.
 * createCall casts the service and operation to the type parameters and goes through wrapResult,
 * which gets the call from the subclass's fetchResult. When the value is non-null, wrapResult
 * wraps the call in ReturnedParamInjector, whose convert step sets the value on the result. In the
 * Parcel form, the value follows the base query state.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.operations.ContextOperation;

import java.io.IOException;

import unnamed.AuthorizedOperation;
import unnamed.CacheableOperation;
import unnamed.GlobalLocationAware;
import unnamed.NetworkCall;
import unnamed.NetworkCallWrapper;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PlaceContextAware;
import unnamed.ReturnedParamProvider;
import unnamed.ReturnedParamReceiver;
import unnamed.ServerException;

public abstract class ReturnedParamQuery<Result extends ReturnedParamReceiver<? super ReturnedParam>, Service, Request extends ContextOperation & AuthorizedOperation & PlaceContextAware & CacheableOperation & GlobalLocationAware & Parcelable, ReturnedParam> extends BaseNetworkQuery implements ReturnedParamProvider<ReturnedParam> {

    private ReturnedParam returnedParam;

    /**
     * The casts to Service and Request are unchecked against the type parameters.
     */
    @Override
    protected NetworkCall createCall(Object service, Parcelable operation) {
        return wrapResult((Service) service, (Request) operation);
    }

    public ReturnedParamQuery(Request info, ReturnedParam returnedParam) {
        super(info);
        this.returnedParam = returnedParam;
    }

    /**
     * Reads the base state first and the value last, matching writeToParcel.
     */
    public ReturnedParamQuery(Parcel in) {
        super(in);
        returnedParam = ParcelUtils.readObject(in);
    }

    @Override
    public ReturnedParam getReturnedParam() {
        return returnedParam;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeObject(returnedParam, dest);
    }

    /**
     * A null returnedParam leaves the subclass's call unwrapped, so setReturnedParam is never
     * called on the result.
     */
    protected NetworkCall<Result> wrapResult(Service service, Request operation) {
        NetworkCall<Result> result = fetchResult(service, operation);
        return returnedParam != null ? new ReturnedParamInjector<Result, ReturnedParam>(result, returnedParam) : result;
    }

    public abstract NetworkCall<Result> fetchResult(Service service, Request operation);

    /**
     * Wraps a call so that each converted result receives the stored value through
     * setReturnedParam.
     */
    static class ReturnedParamInjector<Result extends ReturnedParamReceiver<? super ReturnedParam>, ReturnedParam> extends NetworkCallWrapper {

        private ReturnedParam param;

        public ReturnedParamInjector(NetworkCall<Result> impl, ReturnedParam param) {
            super(impl);
            this.param = param;
        }

        /**
         * Changes the response in place and returns that same object.
         */
        protected Result applyParam(Result response) {
            response.setReturnedParam(param);
            return response;
        }

        @Override
        protected Object convert(Object impl) throws IOException, ServerException {
            return applyParam((Result) impl);
        }
    }
}
