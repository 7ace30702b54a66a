/*
 * Parcelable base for items that carry an optional dynamic action, exposed through
 * getDynamicAction. Subclasses append their own fields after the action in the parcel.
 */
package eu.pelravex.vas.impl.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.model.json.Json;

import unnamed.ActionHolder;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import app.json.TypedValueAdapter;

/**
 * Base for items carrying an optional dynamic action. Gson reads and writes that action through
 * TypedValueAdapter.
 */
@Json
public class BaseActionItem implements Parcelable, ActionHolder {
    public static final Parcelable.Creator<BaseActionItem> CREATOR = new ClassParcelableCreator<>(BaseActionItem.class);

    /**
     * Null when the item is built by the no-argument constructor.
     */
    @JsonAdapter(value = TypedValueAdapter.class)
    private ParcelableDynamicAction action;

    public BaseActionItem(ParcelableDynamicAction action) {
        this.action = action;
    }

    public BaseActionItem() {
    }

    public BaseActionItem(Parcel in) {
        // Uses the class loader of the runtime subclass to resolve the parcelled action's class.
        action = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public ParcelableDynamicAction getDynamicAction() {
        return action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes a null marker when no action is set, and readParcelable then returns null for it.
        dest.writeParcelable(this.action, 0);
    }

};
