/*
 * Empty final class with no members or behavior.
 */
package app.protection;

public final class Placeholder {
}
