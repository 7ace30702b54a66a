/*
 * Empty marker interface; implementing it adds no behavior or members.
 */
package app.protection;

public interface Marker2 {
}
