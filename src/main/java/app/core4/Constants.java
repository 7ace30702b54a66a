/*
 * Empty final class with no constants or other members.
 */
package app.core4;

public final class Constants {
}
