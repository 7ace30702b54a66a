/*
 * Parcelable permission request carrying a key, a permission list and a rationale flag, on top of
 * the string held by StringParcelable. The key also serves as the display name, so the string that
 * the four-argument constructor passes to the superclass is not what getDisplayName returns.
 * Equality and hash code combine the superclass state, the key and the list.
 */
package eu.pelravex.vas.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.action2.StringParcelable;

import java.util.List;

public class PermissionRequestImpl extends StringParcelable implements PermissionRequest2 {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<PermissionRequestImpl> CREATOR = new ParcelCreator<>(PermissionRequestImpl.class);
	private final String key;
	private final List<String> permissions;
	private final boolean showRationale;

	/**
	 * Reads the key, the list and the flag after the superclass data, in the order writeToParcel
	 * writes them; changing one side means changing the other.
	 */
	protected PermissionRequestImpl(Parcel parcel) {
		super(parcel);
		this.key = parcel.readString();
		this.permissions = ParcelUtils.readStringList(parcel);
		this.showRationale = ParcelUtils.readBoolean(parcel);
	}

	public PermissionRequestImpl(String displayName, String key, List<String> permissions, boolean showRationale) {
		super(displayName);
		this.key = key;
		this.permissions = permissions;
		this.showRationale = showRationale;
	}

	/**
	 * Calls the superclass no-argument constructor, so no string reaches StringParcelable.
	 */
	public PermissionRequestImpl(String key, List<String> permissions, boolean showRationale) {
		this.key = key;
		this.permissions = permissions;
		this.showRationale = showRationale;
	}

	@Override
	public boolean shouldShowRationale() {
		return showRationale;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		if (!super.equals(o)) {
			return false;
		}

		PermissionRequestImpl that = (PermissionRequestImpl) o;

		if (key != null ? !key.equals(that.key) : that.key != null) {
			return false;
		}
		// The rationale flag takes no part in the comparison: two requests that differ only in the
		// flag are equal.
		return !(permissions != null ? !permissions.equals(that.permissions) : that.permissions != null);
	}

	@Override
	public String getDisplayName() {
		return key;
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (key != null ? key.hashCode() : 0);
		// Uses the same fields as equals, so equal requests share a hash code.
		result = 31 * result + (permissions != null ? permissions.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeString(this.key);
		parcel.writeStringList(this.permissions);
		ParcelUtils.writeBoolean(this.showRationale, parcel);
	}

	@Override
	public List<String> getPermissions() {
		return permissions;
	}
}
