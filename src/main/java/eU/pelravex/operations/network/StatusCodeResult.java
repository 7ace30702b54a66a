package eu.pelravex.operations.network;

import android.os.Parcelable;

/**
 * Gives access to a status code of executed operation.
 *
 */
public interface StatusCodeResult extends Parcelable {

    /**
     * Values of 0 or below are ignored by NetworkResultDispatcher; ofError stores 0.
     */
    int getStatusCode();
}
