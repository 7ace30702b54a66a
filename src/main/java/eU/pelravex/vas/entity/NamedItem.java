package eu.pelravex.vas.entity;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.paging.DataSource;
import eu.pelravex.vas.paging.EmptySource;
import eu.pelravex.vas.model.json.Json;

/**
 * Query item of the post kind.
 * <br>It can be serialized to json and parcel
 *
 */
@Json
public class NamedItem extends QueryBase {

    public static final Parcelable.Creator<NamedItem> CREATOR
        = new ParcelCreator<NamedItem>(NamedItem.class);

    /**
     * Set only in onSerialize and read only by loadQueryDefinition. Neither parcel method stores
     * it.
     */
    private String name;

    //for json
    NamedItem() {
    }

    /**
     * @param parcel Parcel to be parsed in construction
     */
    protected NamedItem(Parcel parcel) {
        super(parcel);
    }

    public NamedItem(ActionType namedItem) {
        super(namedItem);
    }

    @Override
    void readSubclassState(Parcel in) {
    }

    @Override
    void writeSubclassState(Parcel dest) {
    }

    @Override
    public NamedItem putValue(String param, Object value) {
        // Returns this instead of the base type so calls can be chained on a NamedItem.
        super.putValue(param, value);
        return this;
    }

    @Override
    public void onSerialize() {
        // Stores the definition name so it can be written to json and later resolved back through
        // ActionType.
        this.name = getDefinitionName();
    }

    @Override
    protected eu.pelravex.vas.query.NamedItem loadQueryDefinition() {
        // Resolves the definition from the name stored by onSerialize or read from json.
        return ActionType.fromQueryName(this.name);
    }

    @Override
    protected DataSource<Object> createVerifier() {
        // Uses the shared EmptySource instance as its verifier.
        return EmptySource.getInstance();
    }

    @Override
    int getKind() {
        // Kind 1 is the value ItemListParcels.readItem maps to NamedItem. Both must change
        // together.
        return 1;
    }
}
