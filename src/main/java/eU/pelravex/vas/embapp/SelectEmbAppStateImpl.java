/*
 * Chained SELECT_EMB_APP action that remembers which context the selection is for, in the form
 * ContextUtils.simpleContextOf returns. When no id is stored, the app context of its own parameter
 * is used instead. It parcels the id after the parent's data. setOperation produces a fresh copy
 * with a new location context and the same effective selection id.
 */
package eu.pelravex.vas.embapp;

import android.os.Parcel;
import android.os.Parcelable;

import app.json.TypedValueAdapter;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.action2.ChainedActionCreator;
import eu.pelravex.vas.action2.ContextualActionBase;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextUtils;
import eu.pelravex.vas.context.LocationAwareContext;
import eu.pelravex.vas.model.json.Json;
import com.google.gson.annotations.JsonAdapter;

@Json
public class SelectEmbAppStateImpl extends ContextualActionBase implements SelectEmbAppState {

    public static final Parcelable.Creator<SelectEmbAppStateImpl> CREATOR = new ParcelCreator<>(SelectEmbAppStateImpl.class);

    @JsonAdapter(TypedValueAdapter.class)
    private AppContext selectionContextId;

    /**
     * Leaves selectionContextId null, so getSelectionContextId falls back to
     * getParam().getAppContext().
     */
    protected SelectEmbAppStateImpl() {
        super(ActionType.SELECT_EMB_APP);
    }

    protected SelectEmbAppStateImpl(Parcel in) {
        super(in);
        selectionContextId = in.readParcelable(AppContext.class.getClassLoader());
    }

    public SelectEmbAppStateImpl(LocationAwareContext lac, AppContext selectionContextId) {
        super(lac, ActionType.SELECT_EMB_APP);
        // Stored in the form ContextUtils.simpleContextOf returns.
        this.selectionContextId = ContextUtils.simpleContextOf(selectionContextId);
    }

    @Override
    public AppContext getSelectionContextId() {
        // For example, a state built with no id and a param whose app context is A reports A.
        return selectionContextId == null ? getParam().getAppContext() : selectionContextId;
    }

    @Override
    public ChainedActionCreator setOperation(LocationAwareContext operation) {
        // Passes the effective id, so a fallback value is stored explicitly in the copy.
        return new SelectEmbAppStateImpl(operation, getSelectionContextId());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Accepts any SelectEmbAppState, not only this class, and compares the effective ids,
        // including any fallback value.
        if (!(o instanceof SelectEmbAppState)) return false;
        if (!super.equals(o)) return false;

        SelectEmbAppState that = (SelectEmbAppState) o;

        AppContext selectionContext = getSelectionContextId();
        return (selectionContext != null ? selectionContext.equals(that.getSelectionContextId()) : that.getSelectionContextId() == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (selectionContextId != null ? selectionContextId.hashCode() : 0);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // Must stay after the parent's data to match the read order in the parcel constructor.
        dest.writeParcelable(selectionContextId, 0);
    }
}
