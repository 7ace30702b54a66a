package app.core4;

/**
 * Empty final class. It carries no data.
 */
public final class ConfigMarker {
    // no fields
}
