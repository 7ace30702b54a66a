/*
 * Describes a "getds" query whose definition travels through the base query and whose optional
 * PageInfo is kept here. Before serialization, onBeforeSerialized copies the query name into
 * dataSourceId. createQueryDefinition later turns that name back into a definition through
 * GetDsQueries.findByName. The page drives three things at once: the verifier, the cache key and
 * the parcel payload. setPageRequest replaces it, which changes all three.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.operations.QueryDefinition;

import unnamed.PageRequestable;
import unnamed.Verifier;
import unnamed.Verifiers;
import unnamed.PageVerifier;
import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class GetDsQueryObject extends BaseSerializableQuery implements PageRequestable {

    public static final Parcelable.Creator<GetDsQueryObject> CREATOR = new ClassParcelableCreator<>(GetDsQueryObject.class);
    public static final String DATA_SOURCE_QUERY_NAME = "getds";
    // filled with the query name right before serialization
    private String dataSourceId;
    /**
     * Null means an unpaged request, in which case createVerifier falls back to Verifiers.none().
     */
    private PageInfo page;

    public GetDsQueryObject() {
        super();
    }

    public GetDsQueryObject(@NonNull GetDsQueries getDsQuery) {
        this(getDsQuery, null);
    }

    public GetDsQueryObject(@NonNull GetDsQueries getDsQuery, @Nullable PageInfo pageInfo) {
        super(getDsQuery);
        page = pageInfo;
    }

    protected GetDsQueryObject(Parcel in) {
        super(in);
        writeContextToParcel(in);
    }

    @Override
    void readSpecificFromParcel(Parcel in) {
        writeContextToParcel(in);
    }

    private void writeContextToParcel(Parcel in) {
        page = in.readParcelable(PageInfo.class.getClassLoader());
    }

    @Override
    void writeSpecificToParcel(Parcel dest) {
        dest.writeParcelable(page, 0);
    }

    @Override
    protected QueryDefinition createQueryDefinition() {
        // Resolves from dataSourceId, which on an instance built by these constructors stays null
        // until onBeforeSerialized has run.
        return GetDsQueries.findByName(dataSourceId);
    }

    @Override
    protected Verifier<?> createVerifier() {
        return page == null ? Verifiers.none() : new PageVerifier<>(page, this);
    }

    /**
     * The page object itself serves as the key, so unpaged queries yield null here.
     */
    public PageInfo createCacheKey() {
        return page;
    }

    @Override
    int getQueryType() {
        return 0;
    }

    @Override
    public void onBeforeSerialized() {
        dataSourceId = getQueryName();
    }

    @Override
    public void setPageRequest(PageInfo pageInfo) {
        page = pageInfo;
    }
}
