package unnamed;

/**
 * Gives the connection a request is sent over.
 */
public interface ConnectionProvider {

	Connection getConnection(RequestOptions options);
}
