package eu.pelravex.vas.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Count of started and not yet finished runs, starting at zero (declared nowhere; written from
 * app.broadcast.BroadcastTask, which holds it as an AtomicInteger, counts up on each start and
 * down on each end, and saves it as its state).
 */
public class PendingCounter extends AtomicInteger {
}
