package unnamed;

/**
 * A service (a view or helper registered with its host) known by its name.
 */
public interface NamedService {

	String getServiceName();
}
