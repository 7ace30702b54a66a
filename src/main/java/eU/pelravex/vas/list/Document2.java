/*
 * Parcelable, JSON-annotated document model: a details object of type D plus lists of attachments
 * and sections, with Attachment and DocumentDetails as nested models. The Parcel constructor reads
 * the fields in the same order that writeToParcel writes them: details, then attachments, then
 * sections.
 */
package eu.pelravex.vas.list;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;
import com.dorrebex.android.toolkit.model.Named;
import com.dorrebex.android.toolkit.model.Titled;

import eu.pelravex.vas.content.ContentType;
import eu.pelravex.vas.matchers.Labeled;
import eu.pelravex.vas.model.json.Json;

import descriptors.Described;

import ui.items.DetailsItem;

import text.EditableTexts;

import java.util.List;

@Json
public abstract class Document2<D extends Document2.DocumentDetails> implements DetailsItem<D, Document2.Attachment>, Parcelable {

	private D details;
	private List<Attachment> attachments;
	private List<Section> sections;

	protected Document2() {
	}

	/**
	 * detailsClass supplies the class loader for reading the details parcelable; subclasses pass
	 * their concrete details type.
	 */
	protected Document2(Parcel source, Class<D> detailsClass) {
		details = source.readParcelable(detailsClass.getClassLoader());
		attachments = ParcelUtils.readTypedList(source, Attachment.CREATOR);
		sections = ParcelUtils.readTypedList(source, Section.CREATOR);
	}

	/**
	 * Unlike the list getters in CategoryGroup, the attachment and section getters return the
	 * fields without wrapping.
	 */
	@Override
	public List<Attachment> getAttachments() {
		return attachments;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public D getData() {
		return details;
	}

	public List<Section> getSections() {
		return sections;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(details, flags);
		dest.writeTypedList(attachments);
		dest.writeTypedList(sections);
	}

	/**
	 * Adds no fields beyond Evaluation; its CREATOR builds instances through ParcelCreator.
	 */
	@Json
	public static class DocumentDetails extends Evaluation {

		public static final Parcelable.Creator<DocumentDetails> CREATOR = new ParcelCreator<DocumentDetails>(DocumentDetails.class);

		public DocumentDetails() {
		}

		public DocumentDetails(Parcel source) {
			super(source);
		}
	}

	/**
	 * Exposes title as both its name and its title, and resource as its label.
	 */
	@Json
	public static class Attachment implements Parcelable, Named, Labeled, Described, Titled {

		public static final Parcelable.Creator<Attachment> CREATOR = new Parcelable.Creator<Attachment>() {
			@Override
			public Attachment createFromParcel(Parcel source) {
				return new Attachment(source);
			}

			@Override
			public Attachment[] newArray(int size) {
				return new Attachment[size];
			}
		};

		private ContentType type;
		private String title;
		private String resource;

		public Attachment() {
		}

		/**
		 * Field order matches writeToParcel: the type enum, then title, then resource.
		 */
		public Attachment(Parcel source) {
			type = ParcelUtils.readEnum(source, ContentType.class);
			title = source.readString();
			resource = source.readString();
		}

		@Override
		public ContentType getType() {
			return type;
		}

		@Override
		public String getLabel() {
			return resource;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public String getName() {
			return title;
		}

		@Override
		public String getTitle() {
			return title;
		}

		/**
		 * Shows the title, falling back to the resource string when EditableTexts.isNotEmpty
		 * rejects the title.
		 */
		@Override
		public String toString() {
			return EditableTexts.isNotEmpty(title) ? title : resource;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeEnum(dest, type);
			dest.writeString(title);
			dest.writeString(resource);
		}
	}
}
