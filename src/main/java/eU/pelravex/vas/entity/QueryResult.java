package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import app.json.JsonSupport;
import app.json.TypedValueAdapter;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.paging.CommandEnvelope;
import eu.pelravex.vas.paging.Request2;
import eu.pelravex.vas.model.json.Json;

/**
 * Holds result of initiated query/command: its id, status, cache and value.
 *
 */
@Json
public class QueryResult implements Parcelable, Request2<Object> {

    public static final Parcelable.Creator<QueryResult> CREATOR
        = new ParcelCreator<QueryResult>(QueryResult.class);
    /**
     * The json name of this field is "id", not queryId.
     */
    @com.google.gson.annotations.SerializedName("id")
    private String queryId;
    private int status;
    /**
     * The json name of this field is "cache".
     */
    @com.google.gson.annotations.SerializedName("cache")
    private CommandEnvelope queryCache;
    /**
     * The value is read and written through TypedValueAdapter, which knows only the keys
     * registered in ClassRegistry.
     */
    @com.google.gson.annotations.JsonAdapter(TypedValueAdapter.class)
    private Object value;

    public QueryResult() {
        // for json
    }

    /**
     * Creates instance of query result used to parse from parcel
     *
     * @param parcel Parcel parsed data
     */
    public QueryResult(Parcel parcel) {
        // Field order here (queryId, status, queryCache, value) must match writeToParcel exactly.
        queryId = parcel.readString();
        status = parcel.readInt();
        queryCache = parcel.readParcelable(CommandEnvelope.class.getClassLoader());
        value = ParcelUtils.readObject(parcel);
    }

    @Override
    public void setName(String name) {
        // The name is stored as the query id, the same value getKey returns.
        queryId = name;
    }

    /**
     * Creates instance of query result
     *
     * @param name   the name of this query/command
     * @param status status as int
     * @param cache  cached query response
     * @param result the result acquired for the command
     */
    public QueryResult(String name, int status, CommandEnvelope cache, Object result) {
        this.queryId = name;
        this.status = status;
        this.queryCache = cache;
        this.value = result;
    }

    @Override
    public void setResult(Object result) {
        value = result;
    }

    @Override
    public String getKey() {
        return queryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getSize() {
        // Reports the status code, not any element count.
        return status;
    }

    @Override
    public CommandEnvelope getCommand() {
        return queryCache;
    }

    @Override
    public Object getResult() {
        return value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        // Serializes the whole result to json, so the output includes the value and the cache.
        return JsonSupport.toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same field order as the Parcel constructor. The value goes through
        // ParcelUtils.writeObject because its type is only known at runtime.
        dest.writeString(queryId);
        dest.writeInt(status);
        dest.writeParcelable(queryCache, 0);
        ParcelUtils.writeObject(value, dest);
    }

}
