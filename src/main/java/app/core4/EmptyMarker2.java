package app.core4;

/**
 * Has no fields or methods.
 */
public final class EmptyMarker2 {
}
