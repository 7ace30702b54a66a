/*
 * Holds an item's average mark, description, marks and properties on top of the name and icon kept
 * by ItemWithNameIcon, and moves them through an Android Parcel. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them, with the superclass part first in both
 * directions, so the two methods must change together. The list getters pass their fields through
 * PermissionList.orEmpty, while avgMark and description are returned as stored.
 */
package eu.pelravex.vas.impl.items;

import android.os.Parcel;

import eu.pelravex.vas.impl.model.ItemWithNameIcon;
import eu.pelravex.vas.impl.properties.Property;
import eu.pelravex.vas.model.json.Json;

import java.math.BigDecimal;
import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DescribedItem;
import unnamed.ItemWithProperties;
import unnamed.MarkedItem;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;
import unnamed.RatedItem;

/**
 * Generic common implementation for item details and items from paginable list.
 * 
 */
@Json
public class AbsItem extends ItemWithNameIcon implements RatedItem, DescribedItem, ItemWithProperties, MarkedItem {
	 /**
	  * Reads the superclass fields first, then avgMark, description, marks and properties,
	  * mirroring writeToParcel; reordering either side shifts every later read.
	  */
	 protected AbsItem(Parcel parcel) {
		    super(parcel);
		    this.avgMark = ParcelUtils.readBigDecimal(parcel);
		    description = parcel.readString();
		    marks = ParcelUtils.readStringList(parcel);
		    properties = ParcelUtils.readTypedList(parcel, Property.CREATOR);
		  }
	/**
	 * Leaves every field of this class null until something sets it, such as setProperties.
	 */
	protected AbsItem() {
		
	}
	protected AbsItem(String name, String iconUrl, BigDecimal avgMark, String description, List<String> marks,
            List<Property> properties) {
        super(name, iconUrl);
        this.avgMark = avgMark;
        this.description = description;
        this.marks = marks;
        this.properties = properties;
    }
	private BigDecimal avgMark;
	private String description;
	private List<String> marks;
	 public static final Creator<AbsItem> CREATOR = new ClassParcelableCreator<AbsItem>(
			 AbsItem.class);
	private List<Property> properties;
	public void setProperties(List<Property> properties)
	{
		this.properties=properties;
	}
	@Override
	public List<Property> getProperties() {
		return PermissionList.orEmpty(properties);
	}
	@Override
	public BigDecimal getAvgMark() {
		return avgMark;
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public List<String> getMarks() {
		return PermissionList.orEmpty(marks);
	}

	/**
	 * The write order here is the contract that the Parcel constructor reads back.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
	    ParcelUtils.writeBigDecimal(avgMark, dest);
	    dest.writeString(description);
	    dest.writeStringList(marks);
	    dest.writeTypedList(properties);
	}
}
