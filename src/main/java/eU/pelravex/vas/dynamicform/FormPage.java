package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.toolkit.model.Titled;

import eu.pelravex.vas.model.json.Json;

/**
 * Groups come from FormContainer, and this class adds the page title shown by DynamicFormFragment.
 */
@Json
public class FormPage extends FormContainer implements Titled {

	public static final Parcelable.Creator<FormPage> CREATOR = new ParcelCreator<>(FormPage.class);

	private String title;

	/**
	 * Creates new empty instance of {@link FormPage}
	 */
	public FormPage() {
		// intentionally empty
	}

	/**
	 * Creates new instance of {@link FormPage} using given source
	 */
	public FormPage(Parcel source) {
		// The title is read after the container's groups, matching writeToParcel.
		super(source);
		title = source.readString();
	}

	/**
	 * Returns {@link #title}.
	 */
	@Override
	public String getTitle() {
		return title;
	}

	@Override
	public void writeToParcel(Parcel dest, int i) {
		super.writeToParcel(dest, i);
		dest.writeString(title);
	}
}
