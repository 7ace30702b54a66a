/*
 * Declares no fields or methods; only its implicit default constructor exists.
 */
package app.protection;

public final class EmptyHolderB {
}
