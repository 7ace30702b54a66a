package eu.pelravex.vas.dynamicform;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.fields.SelectionMode;
import eu.pelravex.vas.matchers.HasCode;
import eu.pelravex.vas.model.json.Json;

import app.form.ItemContainer;

import java.util.List;

/**
 * This is subclass of {@link FormElement} used for deserialization of json
 *
 * @param <F> item type
 */
@Json
public abstract class FormGroup<F extends FormItem> extends FormElement implements ItemContainer<F>, DataCollection<F>, HasCode, CountProvider {

	/**
	 * Form group title
	 */
	private String title;

	/**
	 * Form group type
	 */
	private SelectionMode groupType;

	/**
	 * Form group code
	 */
	private String tag;

	/**
	 * Form group items
	 */
	private List<F> items;

	/**
	 * Creates new empty {@link FormGroup} instance
	 */
	protected FormGroup() {

	}

	/**
	 * Creates new {@link FormGroup} instance using given {@link Parcel}
	 */
	protected FormGroup(Parcel source, Parcelable.Creator<F> creator) {
		super(source);
		title = source.readString();
		groupType = ParcelUtils.readEnum(source, SelectionMode.class);
		tag = source.readString();
		items = ParcelUtils.readTypedList(source, creator);
	}

	@Override
	public SelectionMode getGroupType() {
		return groupType;
	}

	/**
	 * This returns tag of the group
	 */
	@Override
	public String getCode() {
		return tag;
	}

	@Override
	public int getCount() {
		return getData().size();
	}

	@Override
	public List<F> getData() {
		return getItems();
	}

	@Override
	public String getTitle() {
		return title;
	}

	/**
	 * This returns group items
	 */
	@Override
	public List<F> getItems() {
		return items;
	}

	/**
	 * This writes object to the given parcel
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(title);
		ParcelUtils.writeEnum(dest, groupType);
		dest.writeString(tag);
		dest.writeTypedList(items);
	}

	/**
	 * This returns group tag
	 */
	@Override
	public String getText() {
		return tag;
	}
}
