package app.core3;

/**
 * Adds no members, so any behaviour comes from Callback itself.
 */
public final class EmptyCallback implements Callback {
}
