/*
 * Picks the holder that can parcel a container. fromObject tests the constants in declaration
 * order (Map, then Collection, then SparseArray), and the first base class the object is an
 * instance of wins; createEntry then wraps the object in the matching holder.
 */
package com.dorrebex.android.parcel;

import android.util.SparseArray;

import java.util.Collection;
import java.util.Map;

enum CollectionType {
    MAP(Map.class) {
        @Override
        ParcelableHolder createEntry(Object object) {
            return new MapHolder((Map) object);
        }
    },
    COLLECTION(Collection.class) {
        @Override
        ParcelableHolder createEntry(Object object) {
            return new CollectionHolder((Collection) object);
        }
    },
    SPARSE_ARRAY(SparseArray.class) {
        @Override
        ParcelableHolder createEntry(Object object) {
            return new SparseArrayHolder((SparseArray) object);
        }
    };

    private static final CollectionType[] VALUES = CollectionType.values();
    private Class collectionBaseClass;

    CollectionType(Class collectionBaseClass) {
        this.collectionBaseClass = collectionBaseClass;
    }

    static CollectionType fromObject(Object object) {
        for (CollectionType type : VALUES) {
            if (type.collectionBaseClass.isInstance(object)) {
                return type;
            }
        }
        // Null, and any object that is none of the three, yields null; ObjectHolder then writes it
        // as a plain value.
        return null;
    }

    abstract ParcelableHolder createEntry(Object object);
}
