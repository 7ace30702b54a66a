/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package app.protection;

public interface ProtectionMarker {
}
