/*
 * Parcelable, named set of permissions plus a flag that chooses the rationale flow.
 */
package eu.pelravex.vas.permissions;

import android.os.Parcelable;

import eu.pelravex.vas.matchers.HasDisplayName;

import java.util.List;

public interface PermissionRequest2 extends Parcelable, HasDisplayName {
	List<String> getPermissions();

	boolean shouldShowRationale();
}
