/*
 * Clear-static-content action that carries an optional list of file names. It is read from XML
 * under the clearStaticContentAction root and passed on as a Parcelable. Each non-Parcel
 * constructor sets the action type to CLEAR_STATIC_CONTENT. The list comes from the XML
 * constructor parameter or the Parcel, and stays null with the no-arg constructor.
 */
package eu.pelravex.vas.staticcontent;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.action2.ActionType;
import eu.pelravex.vas.actions.BaseDynamicAction;
import eu.pelravex.vas.model.json.Json;

import java.util.Collection;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

@Json
@Root(name = SimpleClearStaticContentParam.CLEAR_STATIC_CONTENT_ACTION)
public class SimpleClearStaticContentParam extends BaseDynamicAction implements ClearStaticContentParam {
	public static final String CLEAR_STATIC_CONTENT_ACTION = "clearStaticContentAction";
	public static final Parcelable.Creator<SimpleClearStaticContentParam> CREATOR = new ClassParcelableCreator<SimpleClearStaticContentParam>(SimpleClearStaticContentParam.class);
	private List<String> files;

	/**
	 * Simple XML injects the list through this annotated parameter, which matches the getter's
	 * identical annotation. Because required is false, the element may be absent, which leaves
	 * files null.
	 */
	public SimpleClearStaticContentParam(@ElementList(required = false, empty = false, entry = "id", name = "files") List<String> files) {
		super(ActionType.CLEAR_STATIC_CONTENT);
		this.files = files;
	}

	public SimpleClearStaticContentParam() {
		super(ActionType.CLEAR_STATIC_CONTENT);
	}

	public SimpleClearStaticContentParam(Parcel in) {
		super(in);
		files = ParcelUtils.readStringList(in);
	}

	@Override
	@ElementList(required = false, empty = false, entry = "id", name = "files")
	public Collection<String> getFiles() {
		return files;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeStringList(files);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o instanceof ClearStaticContentParam && super.equals(o)) {
			ClearStaticContentParam other = (ClearStaticContentParam) o;
			// Matches any ClearStaticContentParam implementation whose base state is equal and
			// whose file names are the same as judged by PermissionList.sameItems.
			return PermissionList.sameItems(files, other.getFiles());
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Uses only the list, not the base action state.
		return files != null ? files.hashCode() : 0;
	}

}
