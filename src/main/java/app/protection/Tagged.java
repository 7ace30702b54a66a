/*
 * Marker interface with no methods; implementing it adds no behavior.
 */
package app.protection;

public interface Tagged {
}
