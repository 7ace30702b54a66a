/*
 * Implements SdService with an empty body and adds no members of its own.
 */
package app.text11;

public final class NoOpCallback implements SdService {}
