package app.core4;

/**
 * Marker interface. Implementing it adds no methods.
 */
public interface Tagged {
    // marker interface
}
