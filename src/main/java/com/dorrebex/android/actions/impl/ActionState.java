/*
 * Parcelable snapshot of an ActionProviderImpl.ActionEntry. The constructor copies the entry's
 * key, caller, name, executed flag and resolver class, and asks a StateSaver resolver for its
 * saved state. All fields marked ParcelField are written and read back through ParcelFieldUtils,
 * and the CREATOR is built by ClassParcelableCreator.
 */
package com.dorrebex.android.actions.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.actions.ActionKey;
import com.dorrebex.android.parcel.ParcelField;

import java.io.Serializable;

import com.dorrebex.android.actions.ActionCaller;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelFieldUtils;
import eu.pelravex.android.lifecycle.StateSaver;

public class ActionState implements Parcelable {

    @ParcelField
    public String uniqueTag;

    @ParcelField
    public Object resolverState;

    @ParcelField
    public Class resolverClass;

    @ParcelField
    public ActionCaller caller;

    @ParcelField
    public boolean executed;

    @ParcelField
    public ActionKey actionKey;

    public ActionState(Parcel parcel) {
        ParcelFieldUtils.readFields(parcel, this, ActionState.class);
    }

    public ActionState(ActionProviderImpl.ActionEntry info) {
        this.actionKey = info.key;
        this.caller = info.caller;
        // Keeps only the resolver's runtime class; the resolver object itself is not stored.
        this.resolverClass = info.resolver.getClass();
        this.uniqueTag = info.actionName;
        this.executed = info.executed;
        saveResolverState(info);
    }

    private void saveResolverState(ActionProviderImpl.ActionEntry info) {
        if (info.resolver != null) {
            // Only resolvers that are StateSaver contribute state. For any other resolver,
            // resolverState stays null.
            if (info.resolver instanceof StateSaver) {
                this.resolverState = ((StateSaver) info.resolver).onSaveInstanceState();
                // A null state is allowed. Any other value must be Parcelable or Serializable,
                // because it is written to a Parcel with the other fields; otherwise construction
                // fails with a RuntimeException.
                if (resolverState != null && !(resolverState instanceof Parcelable) && !(resolverState instanceof Serializable))
                    throw new RuntimeException("Resolver instance state must by Parcelable or Serializable.");
            }
        }
    }

    public static final Parcelable.Creator<ActionState> CREATOR = new ClassParcelableCreator<ActionState>(ActionState.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelFieldUtils.writeFields(out, this, ActionState.class);
    }

    @Override
    public String toString() {
        // Shows only the caller's simple class name, so caller must be set.
        return caller.getClass().getSimpleName();
    }

}
