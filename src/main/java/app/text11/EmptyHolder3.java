package app.text11;

/**
 * Declares no fields or methods.
 */
public final class EmptyHolder3 {
}
