/*
 * Factory for fresh collection instances that can travel in a parcel or be serialized with their
 * owner.
 */
package eu.pelravex.android.utils.collection;

import android.os.Parcelable;

import java.io.Serializable;

public interface CollectionCreator<C> extends Parcelable, Serializable {
	public C create();
}
