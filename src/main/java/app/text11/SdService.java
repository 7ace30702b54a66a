package app.text11;

/**
 * Empty interface: NoOpCallback implements it with no members, and its holders only keep it.
 */
public interface SdService {
}
