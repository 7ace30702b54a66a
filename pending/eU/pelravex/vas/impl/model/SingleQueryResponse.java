/*
 * Response that is read as carrying a single query, taking its status and result from the first
 * entry of the main result list. isSuccess requires both a successful header and a first result
 * whose status is STATUS_OK.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.android.utils.collection.CollectionUtils;
import unnamed.StatusResponse;
import unnamed.SuccessAware;

public class SingleQueryResponse extends Response implements StatusResponse, SuccessAware {

    public static final int STATUS_OK = 0;

    public static final Parcelable.Creator<SingleQueryResponse> CREATOR = new ClassParcelableCreator<SingleQueryResponse>(SingleQueryResponse.class);

    public SingleQueryResponse() {
        super();
    }

    public SingleQueryResponse(Parcel in) {
        super(in);
    }

    /**
     * An empty result list reports STATUS_ERROR (1); getQueryStatusList never returns null, so
     * only emptiness applies.
     */
    @Override
    public int getResultStatus() {
        return CollectionUtils.isNullOrEmpty(getQueryStatusList()) ? STATUS_ERROR : getQueryStatusList().get(0).getStatusCode();
    }

    /**
     * For example, header status 0 with a first result status of 2 gives false.
     */
    @Override
    public boolean isSuccess() {
        return super.isSuccess() && getResultStatus() == STATUS_OK;
    }

    /**
     * Returns null when there are no results; the cast to T is unchecked.
     */
    public <T> T getFirstResult() {
        List<QueryStatus> qs = getQueryStatusList();
        return CollectionUtils.isNullOrEmpty(qs) ? null : (T) qs.get(0)
                .getValue();
    }

    /**
     * Does nothing when the result list is empty.
     */
    public void setFirstResult(Object result) {
        if (!getQueryStatusList().isEmpty()) {
            getQueryStatusList().get(0).setResult(result);
        }
    }
}
