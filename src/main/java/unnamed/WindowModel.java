package unnamed;

/**
 * A window (activity or fragment) that owns a window helper.
 */
public interface WindowModel {

	RepositoryEnvironment getWindowHelper();
}
