/*
 * Parcelable event that carries an HTTP status code as an int.
 */
package eu.pelravex.operations.network;

import android.os.Parcelable;

public interface HttpStatusEvent extends Parcelable {
    int getStatusCode();
}
