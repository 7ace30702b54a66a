/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package app.protection;

public abstract class BaseHolder {
}
