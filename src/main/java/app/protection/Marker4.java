/*
 * Empty interface that adds no methods to the types implementing it.
 */
package app.protection;

public interface Marker4 {
}
