package eu.pelravex.vas.base;

import android.os.Parcelable;

import unnamed.TaskFactory;

/**
 * A factory that can itself be parcelled, so it can be passed along and called later.
 */
public interface ParcelableNoParametrizedCreator<Created> extends Parcelable, TaskFactory<Created> {

}
