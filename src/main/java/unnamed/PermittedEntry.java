package unnamed;

/**
 * A row that says which operations the user may do on it.
 */
public interface PermittedEntry {

	Boolean isPermitted(int operationCode);
}
