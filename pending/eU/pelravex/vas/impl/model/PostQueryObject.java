package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.operations.QueryDefinition;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Parameterizable;
import unnamed.Verifier;
import unnamed.Verifiers;

@Json
public class PostQueryObject extends BaseSerializableQuery {
    static final String POST_NAME = "post";
    public static final Parcelable.Creator<PostQueryObject> CREATOR = new ClassParcelableCreator<PostQueryObject>(PostQueryObject.class);
    private String name;

    /**
     * Both parameter overrides route to withParameter so chained calls get a PostQueryObject back.
     * withParameter calls super.putParameter, not this one, so there is no recursion.
     */
    @Override
    public BaseSerializableQuery putParameter(String key, Object value) {
        return withParameter(key, value);
    }

    @Override
    public Parameterizable addParameter(String key, Object value) {
        return withParameter(key, value);
    }

    public PostQueryObject() {
    }

    /**
     * Create new query object with given query definition
     *
     * @param postQueryDefinition query definition
     */
    public PostQueryObject(PostQueries postQueryDefinition) {
        super(postQueryDefinition);
    }

    protected PostQueryObject(Parcel in) {
        super(in);
    }

    /**
     * Adds a new parameter to this query.
     *
     * @param key   name of the parameter
     * @param value value of the parameter
     * @return this object, used for call chaining
     */
    public PostQueryObject withParameter(String key, Object value) {
        super.putParameter(key, value);
        return this;
    }

    @Override
    int getQueryType() {
        return 1;
    }

    @Override
    void readSpecificFromParcel(Parcel in) {
    }

    @Override
    void writeSpecificToParcel(Parcel dest) {
    }

    @Override
    protected Verifier<Object> createVerifier() {
        return Verifiers.none();
    }

    /**
     * Stores the query name so it is written out with the object. createQueryDefinition needs it
     * to rebuild the definition after deserialization; if this hook has not run, name is null.
     */
    @Override
    public void onBeforeSerialized() {
        this.name = getQueryName();
    }

    @Override
    protected QueryDefinition createQueryDefinition() {
        // Looks up the definition by the name captured in onBeforeSerialized.
        return PostQueries.findByQueryName(name);
    }
}
