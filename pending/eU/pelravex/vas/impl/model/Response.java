/*
 * Models a server response: a header with status and actions, the main per-query results, and an
 * additional results list. It is mapped for JSON, for XML under the root "response", and for
 * Parcel transfer. Both lists are created lazily on access, so their getters do not return null.
 * getQueryStatus matches results by a substring of the query id, while getQueryResultForId needs
 * an exact id. The cache layer appends entries through addCachedResult and reads every result,
 * main and additional, through getCacheableResults.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import unnamed.ActionsSource;
import unnamed.CacheableResponse;
import unnamed.CacheableResult;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.NamedQuery;
import unnamed.ObjectPrinter;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.SuccessAware;
import unnamed.Supplier;

@Json
@Root(name = "response")
public class Response implements CacheableResponse, Parcelable,
        SuccessAware, ActionsSource {

    public static final String ADDITIONAL = "additional";
    public static final String HEADER = "header";
    public static final String RESULT = "result";
    public static final String RESULTS = "results";
    public static final String RES = "response";
    /**
     * Header status codes; getQueryStatusValue also reports STATUS_ERROR when no result matches
     * the query.
     */
    public static final int STATUS_ERROR = 1;
    public static final int STATUS_SUCCESS = 0;

    public static final Parcelable.Creator<Response> CREATOR = new ClassParcelableCreator<Response>(Response.class);

    /**
     * Mandatory in XML, and getActions and hasSuccessStatus dereference it, so a Response built
     * without a header must have one set before those calls.
     */
    @Element(name = HEADER)
    private ResponseHeader header;

    /**
     * Both lists use the wrapper element name for the list and "result" for each entry in XML.
     */
    @SerializedName(value = RESULTS)
    @ElementList(name = RESULTS, required = false, inline = false, entry = RESULT, type = QueryStatus.class)
    private List<QueryStatus> queryStatusList;

    @SerializedName(value = ADDITIONAL)
    @ElementList(name = ADDITIONAL, required = false, inline = false, entry = RESULT, type = QueryStatus.class)
    private List<QueryStatus> additionalData;

    public Response() {
    }

    /**
     * The read order is header, main results, additional results, which mirrors writeToParcel.
     */
    public Response(Parcel parcel) {
        header = parcel.readParcelable(ResponseHeader.class.getClassLoader());
        queryStatusList = ParcelUtils.readTypedList(parcel, QueryStatus.CREATOR);
        additionalData = ParcelUtils.readTypedList(parcel, QueryStatus.CREATOR);
    }

    public List<QueryStatus> getQueryStatusList() {
        if (queryStatusList == null) {
            queryStatusList = new ArrayList<QueryStatus>(0);
        }
        return queryStatusList;
    }

    /**
     * A QueryStatus entry is added as the same instance; any other CacheableResult is copied field
     * by field into a new QueryStatus. Either way, it goes into the main list, not the additional
     * one.
     */
    @Override
    public void addCachedResult(CacheableResult<?> cachedEntry) {
        QueryStatus qs;
        if (cachedEntry instanceof QueryStatus) {
            qs = (QueryStatus) cachedEntry;
        } else {
            qs = new QueryStatus(cachedEntry.getQueryId(), cachedEntry.getStatusCode(), cachedEntry.getCacheInfo(), cachedEntry.getResult());
        }
        getQueryStatusList().add(qs);
    }

    /**
     * Builds a new list with the main results first and the additional ones after; for example,
     * two main results and one additional result give three entries with the additional entry
     * last. Changing the returned list leaves the response unchanged.
     */
    @Override
    public List<QueryStatus> getCacheableResults() {
        List<QueryStatus> cacheableResults = new ArrayList<QueryStatus>(getQueryStatusList().size() + getAdditionalData().size());
        cacheableResults.addAll(getQueryStatusList());
        cacheableResults.addAll(getAdditionalData());
        return cacheableResults;
    }

    private List<QueryStatus> getAdditionalData() {
        if (additionalData == null) {
            additionalData = new ArrayList<QueryStatus>(0);
        }
        return additionalData;
    }

    public void addQueryStatus(QueryStatus queryStatus) {
        getQueryStatusList().add(queryStatus);
    }

    public ResponseHeader getHeader() {
        return header;
    }

    @Override
    @NonNull
    public Collection<? extends ParcelableDynamicAction> getActions() {
        return header.getActions();
    }

    /**
     * Success means the header status equals STATUS_SUCCESS (0); any other code counts as failure.
     */
    @Override
    public boolean hasSuccessStatus() {
        return header.getStatus() == STATUS_SUCCESS;
    }

    @Override
    public boolean isSuccess() {
        return hasSuccessStatus();
    }

    @Override
    public String toString() {
        return ObjectPrinter.getDefault().describe(this);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The lists are written through their getters, so a null list arrives as an empty list after
     * the Parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeParcelable(header, flag);
        parcel.writeTypedList(getQueryStatusList());
        parcel.writeTypedList(getAdditionalData());
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        header = responseHeader;
    }

    public <T> T getQueryResult(NamedQuery query) {
        return getQueryResult(query.getName());
    }

    /**
     * The supplier runs only for a non-null result; a missing or null result gives null.
     */
    public <T, Final> Final getQueryResult(NamedQuery query, Supplier<? super T, Final> supplier) {
        T resultToWrap = getQueryResult(query);
        return resultToWrap == null ? null : supplier.getFrom(resultToWrap);
    }

    /**
     * Unchecked cast: a wrong T shows up as a ClassCastException where the caller uses the value,
     * not here.
     */
    public <T> T getQueryResult(String queryName) {
        QueryStatus qs = getQueryStatus(queryName);
        return qs != null ? (T) qs.getValue() : null;
    }

    /**
     * Needs an exact id match and returns the first one found, or null; every result must have a
     * non-null id.
     */
    public <T> T getQueryResultForId(String queryWithInstanceDef) {
        Object result = null;
        for (QueryStatus qs : getQueryStatusList()) {
            if (qs.getQueryId().equals(queryWithInstanceDef)) {
                result = qs.getValue();
                break;
            }
        }
        return (T) result;
    }

    /**
     * Uses contains rather than equals, so the name "list" matches both an id "list" and an id
     * "playlist"; whichever comes first in the main list wins, and the additional list is never
     * searched.
     */
    public QueryStatus getQueryStatus(CharSequence queryName) {
        QueryStatus result = null;
        for (QueryStatus qs : getQueryStatusList()) {
            if (qs.getQueryId().contains(queryName)) {
                result = qs;
                break;
            }
        }
        return result;
    }

    /**
     * A missing result reports STATUS_ERROR instead of null.
     */
    public int getQueryStatusValue(NamedQuery query) {
        QueryStatus qs = getQueryStatus(query.getName());
        return qs == null ? STATUS_ERROR : qs.getStatusCode();
    }

    /**
     * Replaces the header with status 0 and an empty action list; the result lists are left as
     * they are.
     */
    public void setupEmptySuccess() {
        header = new ResponseHeader(STATUS_SUCCESS);
    }
}
