/*
 * Unchecked exception that holds only a message describing a sync failure.
 */
package eu.pelravex.vas.sync;

public class SyncException extends RuntimeException {

    public SyncException(String detailMessage) {
        super(detailMessage);
    }
}
