/*
 * A BaseRequest that sends a QueryRequest through RemoteApi and yields a NamedResult.
 * getServiceClass names RemoteApi, and createCall wraps api.fetch(data) in a RetrofitCall. The
 * only thing it adds is a cacheable flag, which the caller sets and isCacheable reports.
 */
package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import app.parcel.ParcelCreator;

/**
 * {@link BaseRequest} sending a {@link QueryRequest} through {@link RemoteApi}
 *
 */
public class RemoteRequest extends BaseRequest<NamedResult, RemoteApi, QueryRequest> {

    public static final Parcelable.Creator<RemoteRequest> CREATOR
        = new ParcelCreator<RemoteRequest>(RemoteRequest.class);

    private boolean cacheable;

    protected RemoteRequest(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the flag after the base state, so the
        // read and write orders must stay matched.
        this.cacheable = ParcelUtils.readBoolean(in);
    }

    public RemoteRequest(QueryRequest request, boolean cacheable) {
        super(request);
        this.cacheable = cacheable;
    }

    @Override
    public boolean isCacheable() {
        return cacheable;
    }

    @Override
    public Class<RemoteApi> getServiceClass() {
        return RemoteApi.class;
    }

    @Override
    protected eu.pelravex.vas.query.Call2<NamedResult> createCall(RemoteApi api, QueryRequest data) {
        return new eu.pelravex.vas.query.RetrofitCall<>(api.fetch(data));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        ParcelUtils.writeBoolean(this.cacheable, dest);
    }
}
