/*
 * Wraps one details object together with its attachments and sections, so the data for one item
 * can be passed in a Parcel as a single unit. The outer class parcels the details through
 * writeParcelable, which needs the class loader of D when reading, and then writes the attachment
 * and section lists as typed lists. Attachment and Section each parcel their own fields. Details
 * is a concrete subclass of AbsItem, and getItem exposes it through the ItemDetailsHolder
 * interface.
 */
package eu.pelravex.vas.impl.items;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.ar.AttachmentType;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;

import unnamed.AttachmentCreator;
import unnamed.AttachmentInfo;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ItemDetailsHolder;
import unnamed.NamedItem;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.ResourceHolder;
import unnamed.StringChecks;
import unnamed.TitledItem;

/**
 * Generic details implementation.
 * 
 * @param <D>
 *            item details
 */
@Json
public abstract class AbsItemDetails<D extends AbsItemDetails.Details> implements Parcelable, ItemDetailsHolder {
	@Override
	public Object getItem() {
		return getDetails();
	}

	/**
	 * clazz only supplies the class loader used to rebuild the details object; the reads follow
	 * the order of writeToParcel: details, then attachments, then sections.
	 */
	public AbsItemDetails(Parcel parcel, Class<D> clazz) {
		this.details = parcel.readParcelable(clazz.getClassLoader());
		attachments = ParcelUtils.readTypedList(parcel, Attachment.CREATOR);
		sections = ParcelUtils.readTypedList(parcel, Section.CREATOR);
	}

	public AbsItemDetails() {
	}

	public AbsItemDetails(D details) {
		this.details = details;
	}

	@Json
	public static class Details extends AbsItem {

		public static final Creator<Details> CREATOR = new ClassParcelableCreator<Details>(Details.class);

		public Details(Parcel parcel) {
			super(parcel);
		}

		public Details() {
		}

		public Details(String name, String iconUrl, BigDecimal avgMark, String description, List<String> marks,
				List<Property> properties) {
			super(name, iconUrl, avgMark, description, marks, properties);
		}
	}

	@Json
	public static class Attachment implements Parcelable, AttachmentInfo, NamedItem, TitledItem, ResourceHolder {

		public static final Creator<Attachment> CREATOR = new AttachmentCreator();

		/**
		 * Reads type, title and resource in the same order that writeToParcel writes them.
		 */
		public Attachment(Parcel parcel) {
			this.type = ParcelUtils.readEnum(parcel, AttachmentType.VALUES);
			this.title = parcel.readString();
			this.resource = parcel.readString();
		}

		public Attachment() {
		}

		private String title;
		private String resource;
		private AttachmentType type;

		@Override
		public String getResource() {
			return resource;
		}

		public void setResource(String resource) {
			this.resource = resource;
		}

		@Override
		public AttachmentType getType() {
			return type;
		}

		public void setType(AttachmentType type) {
			this.type = type;
		}

		@Override
		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeEnum(dest, type);
			dest.writeString(title);
			dest.writeString(resource);
		}

		/**
		 * Shows the title when StringChecks.isNotEmpty accepts it and the resource otherwise, so
		 * an attachment with an empty title is listed by its resource.
		 */
		@Override
		public String toString() {
			return StringChecks.isNotEmpty(title) ? title : resource;
		}

		/**
		 * getName and getTitle both return the title field, so both interfaces see the same value.
		 */
		@Override
		public String getName() {
			return title;
		}
	}

	/**
	 * Returns the stored list as it is; unlike AbsItem's lists it is not passed through orEmpty,
	 * and it stays null when the object was built without a Parcel.
	 */
	@Override
	public List<Attachment> getAttachments() {
		return attachments;
	}

	private D details;
	private List<Attachment> attachments;

	private List<Section> sections;

	public List<Section> getSections() {
		return sections;
	}

	/**
	 * @return item details
	 */
	public D getDetails() {
		return details;
	}

	public void setDetails(D details) {
		this.details = details;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * details goes first so that the constructor can read it before the two lists.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(details, flags);
		dest.writeTypedList(attachments);
		dest.writeTypedList(sections);

	}

}
