/*
 * Empty final class with no members.
 */
package app.core4;

public final class Defaults2 {
}
