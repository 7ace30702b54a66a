package unnamed;

/**
 * A model object carrying the operations the user may do on it.
 */
public interface Permissible extends PermittedEntry {
}
