package unnamed;

/**
 * The application as the server knows it: name, version, platform code and installation id.
 */
public interface AppInfo {

	String getAppId();

	String getApplicationName();

	String getPlatformCode();

	String getAppVersion();

	String getApplicationVersion();
}
