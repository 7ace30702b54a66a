package app.core4;

/**
 * Empty final class with no state. Instances cannot differ.
 */
public final class ProtocolMarker {
    // no fields
}
