package unnamed;

/**
 * The device identifier sent as the platform info's "i".
 */
public interface UniqueDeviceId {

	String getId();
}
