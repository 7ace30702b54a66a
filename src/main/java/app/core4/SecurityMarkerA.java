package app.core4;

/**
 * Empty final class with no fields or methods.
 */
public final class SecurityMarkerA {
    // no fields
}
