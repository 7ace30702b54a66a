package com.dorrebex.android.actions.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.actions.ActionKey;
import com.dorrebex.android.parcel.ParcelField;

import java.io.Serializable;

import unnamed.ActionManager;
import unnamed.ChooseReceiverWindow;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.InstanceStateOwner;
import unnamed.ParcelFieldSerializer;

public class ActionState implements Parcelable {

    @ParcelField
    public String uniqueTag;

    @ParcelField
    public Object resolverState;

    @ParcelField
    public Class resolverClass;

    @ParcelField
    public ChooseReceiverWindow caller;

    @ParcelField
    public ActionKey actionKey;

    public ActionState(Parcel parcel) {
        ParcelFieldSerializer.read(parcel, this, ActionState.class);
    }

    /**
     * info.resolver must not be null, because its class is read here before saveResolverState
     * checks it.
     */
    public ActionState(ActionManager.ActionInfo info) {
        this.actionKey = info.key;
        this.caller = info.caller;
        this.resolverClass = info.resolver.getClass();
        this.uniqueTag = info.uniqueTag;
        saveResolverState(info);
    }

    private void saveResolverState(ActionManager.ActionInfo info) {
        if (info.resolver != null) {
            // Only resolvers that are InstanceStateOwner contribute state. For any other resolver,
            // resolverState stays null.
            if (info.resolver instanceof InstanceStateOwner) {
                this.resolverState = ((InstanceStateOwner) info.resolver).onSaveInstanceState();
                // The state must be writable to a Parcel. A null state is allowed, but anything
                // that is neither Parcelable nor Serializable throws.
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
        ParcelFieldSerializer.write(out, this, ActionState.class);
    }

    @Override
    public String toString() {
        // caller must be set, or this throws NullPointerException.
        return caller.getClass().getSimpleName();
    }

}
