/*
 * Turns a ValidityState into start and end offsets in whole seconds for each of its three known
 * states; any other state throws NoWhenBranchMatchedException.
 */
package eu.pelravex.vas.ticket;

import kotlin.NoWhenBranchMatchedException;

public final class TicketValidity {
    private static final long computeEndSeconds(ValidityState validityState) {
        if (validityState instanceof ValidityState.BeforeValidTime) {
            // Before validity the end is the full ticket length; integer division truncates, so
            // 2500 ms gives 2 s.
            return ((ValidityState.BeforeValidTime) validityState).getTicketLength() / 1000;
        }
        if (!(validityState instanceof ValidityState.AfterValidTime)) {
            if (validityState instanceof ValidityState.Started) {
                return ((ValidityState.Started) validityState).getRemainigToEnd() / 1000;
            }
            throw new NoWhenBranchMatchedException();
        }
        return 0L;
    }

    private static final long computeStartSeconds(ValidityState validityState) {
        if (validityState instanceof ValidityState.BeforeValidTime) {
            return 0L;
        }
        if (validityState instanceof ValidityState.AfterValidTime) {
            // After validity the start is the full length while computeEndSeconds gives 0, so
            // nothing remains.
            return ((ValidityState.AfterValidTime) validityState).getTicketLength() / 1000;
        }
        if (validityState instanceof ValidityState.Started) {
            // While running, the start is the elapsed time, for example 90500 ms gives 90 s.
            return ((ValidityState.Started) validityState).getElapsedFromStart() / 1000;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final long startSeconds(ValidityState validityState) {
        return computeStartSeconds(validityState);
    }

    public static final long endSeconds(ValidityState validityState) {
        return computeEndSeconds(validityState);
    }
}
