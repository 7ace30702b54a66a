package eu.pelravex.operations.network;

import android.os.Parcelable;

/**
 * Provides information about an unsuccessful operation.
 */
public interface ExceptionResult extends Parcelable {

    /**
     * Null when the operation did not fail with an exception; the dispatcher then looks at the
     * status.
     */
    Exception getError();
}
