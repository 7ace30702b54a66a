/*
 * Defines a parcelable, JSON-marked action of type SHOW_OFFER that carries an offer code, a
 * category code and a filter map. It is built directly with a context, restored from a Parcel, or
 * rebuilt against another context through setOperation, which passes its three fields to a new
 * instance. The Parcel constructor must read in the same order writeToParcel writes: superclass
 * state, then offer code, category code and filters. equals and hashCode extend the superclass
 * versions with the three fields and treat two nulls as equal.
 */
package eu.pelravex.vas.offer2;

import app.json.MapAdapter;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

@Json
public class ShowOfferAction extends ContextualActionBase {
    /**
     * Creator that Android uses to rebuild instances of this class from a Parcel.
     */
    public static final Parcelable.Creator<ShowOfferAction> CREATOR = new ParcelCreator<>(ShowOfferAction.class);

    private String offerCode;
    private String categoryCode;
    @JsonAdapter(MapAdapter.class)
    private Map<String, Object> filters;

    /**
     * Sets only the action type; offer code, category code and filters all stay null.
     */
    ShowOfferAction() {
        super(ActionType.SHOW_OFFER);
    }

    /**
     * Field order here must mirror writeToParcel; reordering one side shifts every later field to
     * the wrong value.
     */
    protected ShowOfferAction(Parcel in) {
        super(in);
        offerCode = in.readString();
        categoryCode = in.readString();
        filters = ParcelUtils.readStringMap(in);
    }

    public ShowOfferAction(LocationAwareContext context, String offerCode, String categoryCode, Map<String, Object> filters) {
        super(context, ActionType.SHOW_OFFER);
        this.offerCode = offerCode;
        this.categoryCode = categoryCode;
        this.filters = filters;
    }

    public String getOfferCode() {
        return offerCode;
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext context) {
        // The new action keeps the same filters map reference as this one, so changes to that map
        // show through both.
        return new ShowOfferAction(context, offerCode, categoryCode, filters);
    }

    public Map<String, Object> getFilters() {
        return filters;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ShowOfferAction that = (ShowOfferAction) o;

        if (offerCode != null ? !offerCode.equals(that.offerCode) : that.offerCode != null) {
            return false;
        }
        if (categoryCode != null ? !categoryCode.equals(that.categoryCode) : that.categoryCode != null) {
            return false;
        }
        return filters != null ? filters.equals(that.filters) : that.filters == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (offerCode != null ? offerCode.hashCode() : 0);
        result = 31 * result + (categoryCode != null ? categoryCode.hashCode() : 0);
        result = 31 * result + (filters != null ? filters.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(offerCode);
        dest.writeString(categoryCode);
        ParcelUtils.writeStringMap(filters, dest);
    }

}
