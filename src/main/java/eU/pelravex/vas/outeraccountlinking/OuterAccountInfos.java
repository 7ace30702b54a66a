/*
 * Holds a list of outer account entries, each pairing an application context with a linked flag.
 * Both this class and each entry implement Parcelable. The write order in writeToParcel must match
 * the read order in the Parcel constructor, or restored fields shift. The list is read and written
 * through the typed-list calls with AccountInfo.CREATOR.
 */
package eu.pelravex.vas.outeraccountlinking;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.context.AppContext;
import eu.pelravex.vas.context.ContextProvider2;
import eu.pelravex.vas.context.SimpleContext;

import java.util.List;

@Json
public class OuterAccountInfos implements Parcelable {
	public static final Parcelable.Creator<OuterAccountInfos> CREATOR = new ParcelCreator(
			OuterAccountInfos.class);
	private List<AccountInfo> accountInfos;

	public OuterAccountInfos() {
	}

	protected OuterAccountInfos(Parcel in) {
		// Reads with AccountInfo.CREATOR, so the elements must have been written by writeTypedList
		// in writeToParcel.
		this.accountInfos = ParcelUtils.readTypedList(in, AccountInfo.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(this.accountInfos);
	}

	@Json
	public static class AccountInfo implements Parcelable, ContextProvider2 {
		public static final Parcelable.Creator<AccountInfo> CREATOR = new ParcelCreator(
				AccountInfo.class);
		private SimpleContext embAppContext;
		private boolean linked;

		public AccountInfo() {
		}

		protected AccountInfo(Parcel in) {
			// The context is read with AppContext's class loader so its concrete parcelable class
			// can be found.
			this.embAppContext = in.readParcelable(AppContext.class.getClassLoader());
			this.linked = ParcelUtils.readBoolean(in);
		}

		@Override
		public AppContext getAppContext() {
			return embAppContext;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Context first, then the flag; the Parcel constructor reads them back in this same
			// order.
			dest.writeParcelable(this.embAppContext, 0);
			ParcelUtils.writeBoolean(this.linked, dest);
		}
	}
}
