package unnamed;

/**
 * The address of the marketplace (VAS) communication server, without a scheme.
 */
public interface ServerAddressConfig {

	String getCommunicationServerAddress();
}
