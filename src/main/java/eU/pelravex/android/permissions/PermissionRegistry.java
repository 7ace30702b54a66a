/*
 * Requests permissions by name, attaches callbacks to names, and takes system results back by
 * request code.
 */
package eu.pelravex.android.permissions;

import java.util.Collection;

public interface PermissionRegistry {
	void dispatchResult(int requestCode, String[] permissions, int[] grantResults);
	void addCallback(String name, PermissionCallback callback);
	void request(Collection<String> permissions, String requestKey);
}
