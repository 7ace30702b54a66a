package app.core3;

/**
 * Empty interface: its one implementer, EmptyCallback, adds no members and nothing calls one.
 */
public interface Callback {
}
