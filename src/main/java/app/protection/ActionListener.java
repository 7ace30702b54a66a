/*
 * Interface that declares no members, so it serves only as a type.
 */
package app.protection;

public interface ActionListener {
}
