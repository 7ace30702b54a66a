/*
 * System action that carries a message and a list of permission names, and can be written to and
 * rebuilt from a Parcel. The Parcel layout is the superclass fields, then the message, then the
 * permission list, and the Parcel constructor reads them in that same order into a new ArrayList.
 * Equality needs the exact same class, superclass equality, and null-safe equal message and
 * permission lists, which are compared in order. hashCode folds in the same fields in the same
 * order, so equal objects hash alike.
 */
package eu.pelravex.vas.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.BaseSystemAction;

import java.util.ArrayList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class SimplePermissionActionParam extends BaseSystemAction implements PermissionActionParam {

    public static final Parcelable.Creator<SimplePermissionActionParam> CREATOR = new ClassParcelableCreator<SimplePermissionActionParam>(
        SimplePermissionActionParam.class);
    private String message;
    private List<String> permissions;

    public SimplePermissionActionParam(String message, List<String> permissions) {
        this.message = message;
        // Stores the given list itself, so later changes made by the caller show through
        // getPermissions.
        this.permissions = permissions;
    }

    public SimplePermissionActionParam(String displayName, String message, List<String> permissions) {
        super(displayName);
        this.message = message;
        this.permissions = permissions;
    }

    protected SimplePermissionActionParam(Parcel source) {
        super(source);
        message = source.readString();
        // The list is created first because readStringList fills an existing list rather than
        // returning one.
        permissions = new ArrayList<String>();
        source.readStringList(permissions);
    }

    @Override
    public List<String> getPermissions() {
        return permissions;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
        dest.writeStringList(permissions);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so a subclass instance is never equal to this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!super.equals(o)) {
            return false;
        }

        SimplePermissionActionParam that = (SimplePermissionActionParam) o;

        // A permissions list in a different order makes the objects unequal, since List.equals is
        // order-sensitive.
        return !(message != null ? !message.equals(that.message) : that.message != null)
            && !(permissions != null ? !permissions.equals(that.permissions) : that.permissions != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (message != null ? message.hashCode() : 0);
        // For example a superclass hash h, a null message and a null list give 31 * 31 * h.
        result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
        return result;
    }
}
