/*
 * Parcelable holder for an id, a nullable linked id and a parameter map. Fields marked with
 * ParcelField are written and read by ParcelFieldUtils, and the map goes through MapConverter.
 * Subclasses add their own fields after these in the same order on both sides.
 */
package eu.pelravex.vas.amount;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.MapConverter;
import com.dorrebex.android.parcel.ParcelField;
import com.dorrebex.android.parcel.ParcelFieldUtils;

import java.util.Map;

public class ParamItem implements ParamEntity, Parcelable, LinkedIdSetter {
	/**
	 * Builds instances of this class from a parcel through ParcelCreator.
	 */
	public static final Creator<ParamItem> CREATOR = new ParcelCreator<>(ParamItem.class);

	@ParcelField
	private long id;
	@ParcelField
	private Long linkedId;
	/**
	 * The converter handles the String-to-Object map, which the field utilities do not write
	 * directly.
	 */
	@ParcelField(converter = MapConverter.class)
	private Map<String, Object> parameters;

	public ParamItem(Parcel in) {
		ParcelFieldUtils.readFields(in, this, ParamItem.class);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public ParamItem(ParamEntity entity) {
		// Stores the map reference returned by entity.getParameters() as is.
		this(entity.getId(), entity.getLinkedId(), entity.getParameters());
	}

	public ParamItem(long id, Long linkedId, Map<String, Object> parameters) {
		this.id = id;
		this.linkedId = linkedId;
		this.parameters = parameters;
	}

    @Override
    public void setLinkedId(Long linkedId) {
        this.linkedId = linkedId;
    }

    public void setParameters(Map<String, Object> parameters) {
        this.parameters = parameters;
    }

	@Override
	public long getId() {
		return id;
	}

	@Override
	public Map<String, Object> getParameters() {
		return parameters;
	}

	@Override
	public Long getLinkedId() {
		return linkedId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes only the fields declared in ParamItem; subclasses append theirs after calling
		// this.
		ParcelFieldUtils.writeFields(dest, this, ParamItem.class);
	}
}
