package app.core3;

/**
 * Empty interface. Implementing it adds no methods to provide.
 */
public interface Marker5 {
}
