/*
 * Represents a named, identified section with a type and a tree of sub sections, and parcels that
 * tree recursively. Each Section writes its superclass fields, then its type, then its sub
 * sections with the same CREATOR. A whole tree is therefore rebuilt by reading the root.
 */
package eu.pelravex.vas.impl.items;

import android.os.Parcel;

import eu.pelravex.vas.ap.SectionType;
import eu.pelravex.vas.impl.model.ItemWithIdName;
import eu.pelravex.vas.model.json.Json;

import java.util.LinkedList;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.IdentifiedSection;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.TypedSection;

/**
 * Generic implementation of section which has its sub sections
 * 
 */
@Json
public class Section extends ItemWithIdName implements IdentifiedSection, TypedSection  {

	public static final Creator<Section> CREATOR = 
			new ClassParcelableCreator<Section>(Section.class);

	public Section() {
	}

	public Section(Parcel parcel) {
		super(parcel);
		this.type = ParcelUtils.readEnum(parcel, SectionType.VALUES);
		// Reading with this class's own CREATOR makes each child rebuild its own children in turn.
		subSections = ParcelUtils.readTypedList(parcel, CREATOR);
	}

	/**
	 * With the no-argument constructor the list starts empty; the Parcel constructor replaces it
	 * with what ParcelUtils.readTypedList returns.
	 */
	private List<Section> subSections = new LinkedList<Section>();

	private SectionType type;

	@Override
	public long getSectionId() {
		return getId();
	}

	/**
	 * @return section type
	 */
	@Override
	public SectionType getType() {
		return type;
	}

	public List<Section> getSubSections() {
		return subSections;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		ParcelUtils.writeEnum(dest, type);
		dest.writeTypedList(subSections);
	}
}
