/*
 * Holds one query's outcome: its id, an int status code, optional cache info and an untyped result
 * value. The same fields are mapped for JSON through Gson, for XML through Simple XML, and for
 * Android Parcel transfer. The CacheableResult accessors read and write these fields directly, so
 * getResult and getValue return the same value. The Parcel constructor must read fields in the
 * exact order that writeToParcel writes them.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import eu.pelravex.vas.cache.model.ResultCacheInfo;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Element;

import unnamed.CacheableResult;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.json.TypedValueAdapter;
import unnamed.ObjectPrinter;
import com.dorrebex.android.parcel.ParcelUtils;

/**
 * Contains a result of a specific query, the status code and a {@link eu.pelravex.vas.cache.model.ResultCacheInfo}
 */
@Json
public class QueryStatus implements Parcelable, CacheableResult<Object> {

    /**
     * Key strings equal to the serialized names used for the status, cache and value fields below.
     */
    public static final String STATUS_KEY = "status";
    public static final String CACHE_KEY = "cache";
    public static final String VALUE_KEY = "value";

    /**
     * No required=false is given, so Simple XML treats the status element as mandatory, while id,
     * cache and value may be absent.
     */
    @Element(name = "status")
    private int status;

    /**
     * The field is named queryId in Java but appears as "id" in both JSON and XML.
     */
    @SerializedName(value = "id")
    @Element(name = "id", required = false)
    private String queryId;

    @SerializedName(value = "cache")
    @Element(name = "cache", required = false)
    private ResultCacheInfo queryCache;

    /**
     * value is untyped, so JSON goes through TypedValueAdapter to read and write it.
     */
    @JsonAdapter(value = TypedValueAdapter.class)
    @Element(name = "value", required = false)
    private Object value;

    public static final Parcelable.Creator<QueryStatus> CREATOR = new ClassParcelableCreator<QueryStatus>(QueryStatus.class);

    public QueryStatus(){}

    public QueryStatus(String id, int status, ResultCacheInfo queryCache, Object value){
        this.queryId = id;
        this.status = status;
        this.queryCache = queryCache;
        this.value = value;
    }

    /**
     * The read order is id, status, cache info, value, which mirrors writeToParcel; changing
     * either side alone corrupts every field after the change. Cache info is read with
     * ResultCacheInfo's class loader so the nested Parcelable can be resolved.
     */
    public QueryStatus(Parcel in){
        this.queryId = in.readString();
        this.status = in.readInt();
        this.queryCache = in.readParcelable(ResultCacheInfo.class.getClassLoader());
        this.value = ParcelUtils.readObject(in);
    }

    @Override
    public String getQueryId() {
        return queryId;
    }

    @Override
    public void setQueryId(String id) {
        queryId = id;
    }

    @Override
    public Object getResult() {
        return value;
    }

    @Override
    public void setResult(Object result) {
        value = result;
    }

    @Override
    public ResultCacheInfo getCacheInfo() {
        return queryCache;
    }

    @Override
    public void setCacheInfo(ResultCacheInfo cache) {
        queryCache = cache;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString(){
        return ObjectPrinter.describe(this);
    }

    @Override
    public int getStatusCode() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested ResultCacheInfo is written with flags 0, and value goes through ParcelUtils so
     * that an untyped object can be carried.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        out.writeString(queryId);
        out.writeInt(status);
        out.writeParcelable(queryCache, 0);
        ParcelUtils.writeObject(value, out);
    }

}
