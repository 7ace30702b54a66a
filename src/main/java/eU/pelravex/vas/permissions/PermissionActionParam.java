/*
 * Parcelable action parameter with a message and the permissions to request.
 */
package eu.pelravex.vas.permissions;

import android.os.Parcelable;

import java.util.List;

import unnamed.MessageActionParam;

public interface PermissionActionParam extends Parcelable, MessageActionParam {

    List<String> getPermissions();
}
