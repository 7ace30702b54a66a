package app.core4;

/**
 * Has no members, so only its type carries meaning.
 */
public final class EmptyMarker4 {
}
