/*
 * Wraps a Collection as a Parcelable: after ParcelableHolder's null flag, writing records the
 * concrete class name and then the size and each element in the tagged object format. Reading
 * recreates that class empty and refills it, so the read depends on the class name coming first.
 */
package com.dorrebex.android.parcel;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unchecked")
class CollectionHolder extends ParcelableHolder<Collection> {

    public static final Creator<CollectionHolder> CREATOR = new CollectionCreator();

    public CollectionHolder(Collection<?> value) {
        super(value);
    }

    public CollectionHolder() {
        super();
    }

    @Override
    protected void writeContents(Collection collection, Parcel dest) {
        ParcelUtils.writeClass(collection.getClass(), dest);
        ParcelUtils.writeCollection(collection, dest);
    }

    private static class CollectionCreator extends HolderCreator<CollectionHolder> {

        @Override
        protected CollectionHolder createEmpty() {
            return new CollectionHolder();
        }

        @Override
        protected CollectionHolder readFromParcel(Parcel source) {
            Class collectionClass = ParcelUtils.readClass(source);
            // A missing name or a class that is not a Collection cannot be filled, so reading
            // stops with an exception.
            if (collectionClass == null || !Collection.class.isAssignableFrom(collectionClass)) {
                throw new IllegalStateException("Unable to create empty collection for class " + collectionClass);
            }
            Collection value;
            try {
                // This needs an accessible no-argument constructor. A List class without one is
                // replaced by an ArrayList, which keeps element order but not the type, and any
                // other Collection type fails.
                value = (Collection) collectionClass.newInstance();
            } catch (Exception ex) {
                // try to guess class
                if (List.class.isAssignableFrom(collectionClass)) {
                    value = new ArrayList();
                } else {
                    throw new IllegalStateException("Unable to create empty collection for class " + collectionClass);
                }
            }
            value = ParcelUtils.readCollection(value, source);
            return new CollectionHolder(value);
        }

        @Override
        public CollectionHolder[] newArray(int size) {
            return new CollectionHolder[size];
        }
    }
}
