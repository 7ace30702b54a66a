/*
 * Takes a Logger at construction but stores nothing and has no behavior.
 */
package app.protection;

public final class NoOpTracker {
    public NoOpTracker(Logger logger) {}
}
