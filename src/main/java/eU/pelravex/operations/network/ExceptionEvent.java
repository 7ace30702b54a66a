/*
 * Parcelable event that carries an Exception, read through getException.
 */
package eu.pelravex.operations.network;

import android.os.Parcelable;

public interface ExceptionEvent extends Parcelable {
    Exception getException();
}
