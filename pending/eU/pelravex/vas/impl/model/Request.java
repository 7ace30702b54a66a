/*
 * Bundles several queries into one request that shares a header map of parameters. The query
 * constructor builds ContextQueries from each query's definition, and that object answers whether
 * location, embedded-app or place context is required. The context setters store their value in
 * the header map and, except for the global location, also push it into every query. Before JSON
 * serialization, onBeforeSerialized copies only the non-cached queries into the "commands" list,
 * and onDeserialized rebuilds the full list from it. The Parcel form carries the header map and
 * all queries and rebuilds ContextQueries when read.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.RealContextId;
import eu.pelravex.vas.locations.model.FullLocation;
import eu.pelravex.vas.locations.model.LocationParam;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.model.json.JsonField;
import eu.pelravex.vas.operations.ContextOperation;
import eu.pelravex.vas.operations.ContextQueries;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AuthorizedOperation;
import unnamed.AuthorizedQuery;
import unnamed.CacheableOperation;
import unnamed.CacheableQuery;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.android.utils.collection.CollectionUtils;
import unnamed.GlobalLocationAware;
import unnamed.ParameterMaps;
import unnamed.Parameterizable;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PlaceContextAware;
import unnamed.QueryLookup;
import unnamed.QueryParamsSource;
import unnamed.QueryParcels;
import unnamed.SerializationAware;
import unnamed.TypedListJsonAdapter;
import unnamed.TypedMapJsonAdapter;

@Json
public class Request implements ContextOperation, AuthorizedOperation, Parameterizable, CacheableOperation,
        QueryLookup, SerializationAware, PlaceContextAware, GlobalLocationAware {

    /**
     * Keys in serializedParameters under which the context values set below are stored.
     */
    static final String LOC_CTX = "LocCtx";
    static final String CURRENT_LOC_CTX = "CurrentLocCtx";
    static final String EA_CTX = "EACtx";
    static final String PLACE_CTX = "PlaceCtx";
    /**
     * CS and H are the JSON names of the command list and of the header map.
     */
    public static final String CS = "commands";
    public static final String RQ = "request";
    public static final String H = "header";

    public static final Parcelable.Creator<Request> CREATOR = new ClassParcelableCreator<Request>(Request.class);

    /**
     * Filled only by onBeforeSerialized, so the JSON "commands" array holds the non-cached subset
     * of allQueries rather than every query.
     */
    @SerializedName(value = CS)
    @JsonAdapter(value = TypedListJsonAdapter.class)
    private List<BaseSerializableQuery> queriesToSend;

    /**
     * The full query list, used for lookups, equality, context propagation and Parcel transfer.
     */
    @JsonField
    private List<BaseSerializableQuery> allQueries;

    @JsonField
    private ContextQueries contextQueries;

    @SerializedName(value = H)
    @JsonAdapter(value = TypedMapJsonAdapter.class)
    private Map<String, Object> serializedParameters;

    /**
     * Arrays.asList returns a fixed-size list backed by the varargs array, so adding to or
     * removing from allQueries afterwards throws UnsupportedOperationException.
     */
    public Request(BaseSerializableQuery... queries) {
        this.serializedParameters = new HashMap<String, Object>(3);
        allQueries = Arrays.asList(queries);
        createContextQueries();
    }

    /**
     * The definitions list is handed to ContextQueries first, and the loop then adds one
     * definition per query in allQueries order.
     */
    private void createContextQueries() {
        List queriesDefinitions = new ArrayList(allQueries.size());
        contextQueries = new ContextQueries(queriesDefinitions);
        for (BaseSerializableQuery poq : allQueries) {
            queriesDefinitions.add(poq.getQueryDefinition());
        }
    }

    /**
     * Reads the header map first and the queries second, matching writeToParcel, then rebuilds
     * ContextQueries from the restored queries.
     */
    public Request(Parcel in) {
        serializedParameters = ParcelUtils.readMap(in);
        readAllQueries(in);
        createContextQueries();
    }

    private void readAllQueries(Parcel in) {
        allQueries = QueryParcels.readQueries(in, this);
    }

    /**
     * No ContextQueries is built here, yet isLocationRequired, isEmbAppContextRequired and
     * isPlaceContextRequired all dereference it.
     */
    public Request() {
        allQueries = new ArrayList<BaseSerializableQuery>(2);
        serializedParameters = new HashMap<String, Object>(0);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        ParcelUtils.writeMap(serializedParameters, parcel);
        QueryParcels.writeQueries(allQueries, parcel);
    }

    @Override
    public List<? extends CacheableQuery<?>> getSingleCacheableQueries() {
        return allQueries;
    }

    @Override
    public Parameterizable addParameter(String name, Object value) {
        ParameterMaps.putParameter(name, value, this.serializedParameters);
        return this;
    }

    @Override
    public Object getParameter(String name) {
        return serializedParameters.get(name);
    }

    /**
     * Combines the header map and the ordered query list, the same two fields that equals
     * compares, so requests that are equal hash alike.
     */
    @Override
    public int hashCode() {
        return serializedParameters.hashCode() * 31 + allQueries.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Request request = (Request) o;
        return serializedParameters.equals(request.serializedParameters) && allQueries.equals(request.allQueries);
    }

    @Override
    public Collection<? extends AuthorizedQuery> getAuthorizedQueries() {
        return allQueries;
    }

    @Override
    public boolean isLocationRequired() {
        return contextQueries.isLocationRequired();
    }

    @Override
    public boolean isEmbAppContextRequired() {
        return contextQueries.isEmbAppContextRequired();
    }

    @Override
    public boolean isPlaceContextRequired() {
        return contextQueries.isPlaceContextRequired();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the first query whose name equals queryName, or null when none matches; each query's
     * name must be non-null.
     */
    public BaseSerializableQuery getQuery(String queryName) {
        BaseSerializableQuery result = null;
        for (BaseSerializableQuery poq : allQueries) {
            if (equalActionName(queryName, poq)) {
                result = poq;
                break;
            }
        }
        return result;
    }

    /**
     * The cast throws ClassCastException if the query found under that name is not a
     * GetDsQueryObject.
     */
    protected GetDsQueryObject getQuery(GetDsQueries queryDefinition) {
        return (GetDsQueryObject) getQuery(queryDefinition.getName());
    }

    private boolean equalActionName(String actionName, BaseSerializableQuery poq) {
        return poq.getQueryName().equals(actionName);
    }

    @Override
    public boolean contains(String queryName) {
        return getQuery(queryName) != null;
    }

    /**
     * A null or empty collection yields false without scanning; otherwise the scan stops at the
     * first query whose name is in the collection.
     */
    @Override
    public boolean containsAnyOf(Collection<String> queriesToFix) {
        boolean result = false;
        if (!CollectionUtils.isNullOrEmpty(queriesToFix)) {
            for (BaseSerializableQuery query : allQueries) {
                if (queriesToFix.contains(query.getQueryName())) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public ContextId getContextId() {
        return (ContextId) getParameter(EA_CTX);
    }

    /**
     * Unwraps the id to its real context, or uses null, stores it under EA_CTX, and then sets that
     * same real context on every query.
     */
    @Override
    public void setContextId(ContextId contextId) {
        RealContextId realContextId = contextId != null ? contextId.getRealContext() : null;
        addParameter(EA_CTX, realContextId);
        for (BaseSerializableQuery query : allQueries) {
            query.setContextId(realContextId);
        }
    }

    @Override
    public LocationParam getLocation() {
        return (LocationParam) getParameter(LOC_CTX);
    }

    @Override
    public void setLocation(LocationParam location) {
        addParameter(LOC_CTX, location);
        for (BaseSerializableQuery query : allQueries) {
            query.setLocation(location);
        }
    }

    @Override
    public FullLocation getGlobalLocation() {
        return (FullLocation) getParameter(CURRENT_LOC_CTX);
    }

    /**
     * Unlike the other context setters, this one only stores the value in the header and does not
     * push it into the queries.
     */
    @Override
    public void setGlobalLocation(FullLocation location) {
        addParameter(CURRENT_LOC_CTX, location);
    }

    /**
     * Lets the source copy its parameters onto the freshly built query and then returns that same
     * query object.
     */
    protected static <T extends BaseSerializableQuery> T getQueryWithParams(QueryParamsSource request, T query) {
        request.applyParams(query);
        return query;
    }

    public static GetDsQueryObject getGetDsQueryWithParams(QueryParamsSource request, GetDsQueries getDsQueries) {
        return getQueryWithParams(request, new GetDsQueryObject(getDsQueries));
    }

    public static GetDsQueryObject getGetDsQueryWithParams(QueryParamsSource request, GetDsQueries getDsQueries, PageInfo pi) {
        return getQueryWithParams(request, new GetDsQueryObject(getDsQueries, pi));
    }

    public static PostQueryObject getPostQueryWithParams(QueryParamsSource request, PostQueries postQueries) {
        return getQueryWithParams(request, new PostQueryObject(postQueries));
    }

    /**
     * Stores the place id under PLACE_CTX and sets it on every query, including a null id.
     */
    @Override
    public void setPlaceContextId(Long placeId) {
        addParameter(PLACE_CTX, placeId);
        for (BaseSerializableQuery query : allQueries) {
            query.setPlaceContext(placeId);
        }
    }

    @Override
    public Long getPlaceContextId() {
        return (Long) getParameter(PLACE_CTX);
    }

    public List<BaseSerializableQuery> getAllQueries() {
        return allQueries;
    }

    /**
     * Keeps only the queries that report isCached() as false; for example, three queries with one
     * of them cached yield a "commands" list of two.
     */
    @Override
    public void onBeforeSerialized() {
        queriesToSend = new ArrayList<BaseSerializableQuery>(allQueries.size());
        for (BaseSerializableQuery query : allQueries) {
            if (!query.isCached()) {
                queriesToSend.add(query);
            }
        }
    }

    /**
     * After reading, allQueries becomes a copy of queriesToSend, so queries left out as cached are
     * absent; queriesToSend must be non-null, because the ArrayList copy constructor throws on
     * null.
     */
    @Override
    public void onDeserialized() {
        allQueries = new ArrayList<BaseSerializableQuery>(queriesToSend);
    }

    /**
     * If no query with that definition's name exists, nothing changes.
     */
    public void setPageRequestOn(PageInfo pi, GetDsQueries query) {
        GetDsQueryObject getDsQueryObject = getQuery(query);
        if(getDsQueryObject != null){
            getDsQueryObject.setPageRequest(pi);
        }
    }
}
