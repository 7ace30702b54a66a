/*
 * Parcelable key that names an action as a chain. Each key holds a tag, optionally the class that
 * created it, and a link to its parent key. Root keys come from the public constructor with no
 * parent or class, and children come from createChild. Equality, hashing and toString all follow
 * the whole parent chain.
 */
package com.dorrebex.android.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelField;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelFieldUtils;

public class ActionKey implements Parcelable {

    @ParcelField
    Class callerClass;

    @ParcelField
    String tag;

    @ParcelField
    ActionKey parent;

    public ActionKey(String tag) {
        this.tag = tag;
    }

    private ActionKey(ActionKey parent, Class callerClass, String tag) {
        this.callerClass = callerClass;
        this.tag = tag;
        this.parent = parent;
    }

    /**
     * The new key points to this one, so two children are equal only if their parents are equal
     * too.
     */
    public ActionKey createChild(Class callerClass, String tag) {
        return new ActionKey(this, callerClass, tag);
    }

    @Override
    public String toString() {
        // Example: a root tagged root with a child from class a.B tagged load prints "root >
        // a.B:load". A missing class drops the colon part.
        String parentString = parent != null ? parent.toString() + " > " : "";
        String classString = callerClass != null ? callerClass.getCanonicalName() + ":" : "";
        return parentString + classString + tag;
    }

    public Class getCallerClass() {
        return callerClass;
    }

    public String getTag() {
        return tag;
    }

    public ActionKey getParent() {
        return parent;
    }

    /**
     * Reads the fields marked with ParcelField. This must stay paired with writeToParcel, which
     * writes the same class's fields.
     */
    public ActionKey(Parcel parcel) {
        ParcelFieldUtils.readFields(parcel, this, ActionKey.class);
    }

    public static final Parcelable.Creator<ActionKey> CREATOR = new ClassParcelableCreator<ActionKey>(ActionKey.class);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelFieldUtils.writeFields(out, this, ActionKey.class);

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ActionKey actionKey = (ActionKey) o;

        if (callerClass != null ? !callerClass.equals(actionKey.callerClass) : actionKey.callerClass != null)
            return false;
        if (parent != null ? !parent.equals(actionKey.parent) : actionKey.parent != null) return false;
        if (tag != null ? !tag.equals(actionKey.tag) : actionKey.tag != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal keys hash alike. The parent's hash is
        // computed recursively down the chain.
        int result = callerClass != null ? callerClass.hashCode() : 0;
        result = 31 * result + (tag != null ? tag.hashCode() : 0);
        result = 31 * result + (parent != null ? parent.hashCode() : 0);
        return result;
    }
}
