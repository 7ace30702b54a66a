/*
 * Empty final class with no fields or methods.
 */
package app.text11;

public final class Placeholder {}
