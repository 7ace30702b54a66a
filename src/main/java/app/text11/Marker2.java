package app.text11;

/**
 * Empty class with no members, so only its type is usable; ModuleBuilderFactory only constructs one.
 */
public final class Marker2 {
}
