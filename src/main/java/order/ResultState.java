package order;

import eu.pelravex.vas.matchers.Checkable2;

/**
 * Rejection and retry flags, alongside the checked state that ResultDispatcher tests first.
 */
public interface ResultState extends Checkable2 {
    boolean isRejected();

    boolean isRetryable();
}
