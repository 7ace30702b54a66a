package unnamed;

/**
 * A window that can check runtime permissions.
 */
public interface PermissionHost {

	/**
	 * @return PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED
	 */
	int checkPermission(String permission);
}
