package app.core3;

/**
 * Empty interface: PreferencesStore implements it; nothing else names it, so it declares no member. Nothing calls a member through this type, so it declares none.
 */
public interface KeyValueStore {
}
