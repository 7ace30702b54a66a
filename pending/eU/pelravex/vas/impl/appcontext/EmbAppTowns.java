/*
 * Models a two-level tree for the embedded-app selection form: a list of towns, each town holding
 * a list of providers, and each provider carrying a name, an optional icon URL and an embedded-app
 * code. Simple XML builds the tree through constructor parameters whose annotations mirror the
 * getters. Each level implements DataProvider, so a caller can walk down with getData, first to
 * the towns and then to a town's providers. Every level writes itself to a Parcel and reads itself
 * back in the same field order.
 */
package eu.pelravex.vas.impl.appcontext;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.ItemWithName;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.matchers.HasCode;
import unnamed.DataProvider;
import unnamed.IconUrlProvider;
import eu.pelravex.vas.location7.LocationInfo;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

@Json
@Root(name = EmbAppTowns.TAG_NAME)
public class EmbAppTowns implements Parcelable, DataProvider<EmbAppTowns.EmbAppTown> {

	public static final Parcelable.Creator<EmbAppTowns> CREATOR = new ClassParcelableCreator<EmbAppTowns>(EmbAppTowns.class);

	public static final String TAG_NAME = "towns";

	/**
	 * Null after the no-arg constructor, and also when the XML has no town entries, because the
	 * list is not required.
	 */
	private List<EmbAppTown> towns;

	/**
	 * The annotation repeats the one on getTowns so Simple XML can bind the parsed list to this
	 * parameter; inline means town entries sit directly under the towns root with no wrapper
	 * element.
	 */
	public EmbAppTowns(@ElementList(name = EmbAppTowns.TAG_NAME,
			entry = "town",
			inline = true,
			empty = false,
			required = false) List<EmbAppTown> towns) {
		super();
		this.towns = towns;
	}

	/**
	 * Reads only the list, matching writeToParcel, which writes nothing else.
	 */
	protected EmbAppTowns(Parcel in) {
		towns = ParcelUtils.readTypedList(in, EmbAppTown.CREATOR);
	}

	public EmbAppTowns() {
	}

	/**
	 *
	 * @return towns in app form selection tree
	 */
	@ElementList(name = EmbAppTowns.TAG_NAME,
			entry = "town",
			inline = true,
			empty = false,
			required = false)
	public List<EmbAppTown> getTowns() {
		// getData goes through this method too, so both accessors return the same
		// PermissionList.copyOf result.
		return PermissionList.copyOf(towns);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(towns);
	}

	@Override
	public List<EmbAppTown> getData() {
		return getTowns();
	}

	@Json
	public static class EmbAppTown extends ItemWithName implements LocationInfo, DataProvider<EmbAppTownProvider> {

		public static final Parcelable.Creator<EmbAppTown> CREATOR = new ClassParcelableCreator<EmbAppTown>(EmbAppTown.class);

		/**
		 * The name is passed to ItemWithName; providers is a required list inside a providers
		 * element, each entry named provider.
		 */
		public EmbAppTown(@Element(name = "name") String name,
						  @ElementList(name = "providers",
								  entry = "provider") List<EmbAppTownProvider> providers) {
			super(name);
			this.providers = providers;
		}

		private List<EmbAppTownProvider> providers;

		protected EmbAppTown() {
			super();
		}

		/**
		 * super(in) must run first because writeToParcel writes ItemWithName's fields before the
		 * provider list.
		 */
		protected EmbAppTown(Parcel in) {
			super(in);
			providers = ParcelUtils.readTypedList(in, EmbAppTownProvider.CREATOR);
		}

		/**
		 *
		 * @return list of service providers in this town
		 */
		@ElementList(name = "providers",
				entry = "provider")
		public List<EmbAppTownProvider> getProviders() {
			return providers;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeTypedList(providers);
		}

		/**
		 * @return town name
		 */
		@Override
		public String getTown() {
			// Satisfies LocationInfo by reporting the item name as the town; toString returns the
			// same value, so a town prints as its name.
			return getName();
		}

		@Override
		public List<EmbAppTownProvider> getData() {
			return getProviders();
		}

		@Override
		public String toString() {
			return getTown();
		}
	}

	@Json
	public static class EmbAppTownProvider extends ItemWithName implements IconUrlProvider, HasCode {
		public static final Parcelable.Creator<EmbAppTownProvider> CREATOR = new ClassParcelableCreator<EmbAppTownProvider>(
				EmbAppTownProvider.class);
		private String icon;
		private String embAppCode;

		/**
		 * Icon may be missing from the XML and then stays null; name and embAppCode are required
		 * elements.
		 */
		public EmbAppTownProvider(
								  @Element(name = "name") String name,
								  @Element(name = "icon", required = false) String icon,
								  @Element(name = "embAppCode") String embAppCode) {
			super(name);
			this.embAppCode = embAppCode;
			this.icon = icon;
		}

		protected EmbAppTownProvider(Parcel in) {
			super(in);
			// The reads, icon then embAppCode, must follow ItemWithName's fields in the same order
			// that writeToParcel writes them.
			icon = in.readString();
			embAppCode = in.readString();
		}

		/**
		 * Url address to provider icon image
		 *
		 * @return url to icon
		 */
		@Element(name = "icon", required = false)
		public String getIcon() {
			return icon;
		}

		/**
		 * Embedded application code of this provider
		 *
		 * @return emb app code
		 */
		@Element(name = "embAppCode")
		@Override
		public String getCode() {
			return embAppCode;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);
			dest.writeString(icon);
			dest.writeString(embAppCode);
		}

		@Override
		public String getIconUrl() {
			return icon;
		}
	}
}
