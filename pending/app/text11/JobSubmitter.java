/*
 * Declares submitting one item, and scheduling a list of cards with a trigger and a callback,
 * which returns a UUID.
 */
package app.text11;

import java.util.List;
import java.util.UUID;

public interface JobSubmitter<T> {
    void submit(T card);

    UUID schedule(List cards, long trigger, WorkerStateCallback manualStart);
}
