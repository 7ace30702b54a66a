/*
 * Category hierarchy with a root list of categories, each holding an id, an icon, a product count,
 * a visibility flag and a nested list of subcategories. It is bound to XML through Simple
 * annotations, to JSON, and to Parcels. Nesting is recursive: Category's Parcel constructor reads
 * its subcategories with its own CREATOR, so a whole tree round-trips in one pass. getData exposes
 * the root list through the DataList interface.
 */
package eu.pelravex.vas.impl.categories;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ItemWithName;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import unnamed.PermissionList;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import app.category.CategoryNode;
import unnamed.VisibilityItem;
import com.calnono.one.cards.ui.feature.operative.cvvpan.details.IconItem;
import unnamed.DataList;

@Json
@Root(name = CategoriesTree.TAG_NAME)
public class CategoriesTree implements Parcelable, DataList<CategoriesTree.Category> {

	public static final String TAG_NAME = "categoriesTree";
	public static final Parcelable.Creator<CategoriesTree> CREATOR = new ClassParcelableCreator<>(CategoriesTree.class);
	/**
	 * With inline set to true, category elements sit directly under the root tag with no wrapper
	 * element. With required set to false, the list may be absent, which leaves the field null.
	 */
	@ElementList(entry = "category", required = false, inline = true, empty = false)
	private List<Category> categories;

	public CategoriesTree(List<Category> categories) {
		this.categories = categories;
	}

	public CategoriesTree() {
	}

	protected CategoriesTree(Parcel in) {
		categories = ParcelUtils.readTypedList(in, Category.CREATOR);

	}

	public List<Category> getCategories() {
		return categories;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(categories);
	}

	@Override
	public List<Category> getData() {
		return getCategories();
	}

	@Json
	public static class Category extends ItemWithName implements CategoryNode, VisibilityItem, IconItem {
		public static final Parcelable.Creator<Category> CREATOR = new ClassParcelableCreator<>(Category.class);
		@Element(name = "id", required = false)
		private Long id;
		@Element(name = "icon", required = false)
		private String icon;
		@Element(name = "productsCount")
		private int productsCount;
		@Element(name = "visible")
		private boolean visible;
		@ElementList(name = "subCategories", required = false, entry = "category")
		private List<Category> subCategories;

		public Category(String name, Long id, String icon, int productsCount, boolean visible, List<Category> subCategories) {
			super(name);
			this.id = id;
			this.icon = icon;
			this.productsCount = productsCount;
			this.visible = visible;
			this.subCategories = subCategories;
		}

		protected Category() {
		}

		protected Category(Parcel in) {
			super(in);
			// Parcel order after the superclass fields is id, icon, productsCount, visible, then
			// subCategories, and writeToParcel must keep that order.
			id = (Long) in.readValue(getClass().getClassLoader());
			icon = in.readString();
			productsCount = in.readInt();
			visible = ParcelUtils.readBoolean(in);
			subCategories = ParcelUtils.readTypedList(in, CREATOR);

		}

		@Override
		public List<Category> getSubCategories() {
			// Subcategories are handed out wrapped by PermissionList rather than as the stored
			// list itself.
			return PermissionList.wrap(subCategories);
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeValue(id);
			dest.writeString(icon);
			dest.writeInt(productsCount);
			ParcelUtils.writeBoolean(visible, dest);
			dest.writeTypedList(subCategories);
		}

		@Override
		public Long getId() {
			return id;
		}

		@Override
		public Integer getProductsCount() {
			// The int field is autoboxed into an Integer, so this never returns null.
			return productsCount;
		}

		@Override
		public boolean isVisible() {
			return visible;
		}

		@Override
		public String getIconUrl() {
			return icon;
		}

		@Override
		public void setVisible(boolean set) {
			visible = set;
		}

	}

}
