package app.core4;

/**
 * The monitor is private and final, so no outside code can synchronize on it.
 */
public final class LockHolder {
    private final Object lock = new Object();
}
