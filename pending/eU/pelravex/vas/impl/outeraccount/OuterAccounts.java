/*
 * Holds a list of outer-account entries, each a context id with a linked flag. The list is read
 * from XML or JSON, given to the constructor, or rebuilt from a parcel. isLinked answers for one
 * context by checking the entries in order. The nested entry class converts any context id it
 * receives into a RealContextId, so the XML element type and the parcel contents match.
 */
package eu.pelravex.vas.impl.outeraccount;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.app.context.RealContextId;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ContextIds;
import unnamed.OuterAccountItem;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class OuterAccounts implements Parcelable{
	
	/**
	 * Public key that callers can use to store or look up this object.
	 */
	public static final String OUTER_ACCOUNTS_KEY = "outerAccounts";

	/**
	 * Entries sit inline as "accountInfo" elements. Because the list is optional, a response
	 * without entries leaves the field null.
	 */
	@ElementList(empty = false, entry = "accountInfo", inline = true, required = false)
	private List<OuterAccountInfo> accountInfos;
	
	
	public OuterAccounts() {
	}

	/**
	 * Keeps the caller's list as given.
	 */
	public OuterAccounts(@NonNull List<OuterAccountInfo> accountInfos) {
		this.accountInfos = accountInfos;
	}

	/**
	 * Reads back the typed list written by writeToParcel, using the entry creator.
	 */
	protected OuterAccounts(Parcel in) {
		accountInfos = ParcelUtils.readTypedList(in, OuterAccountInfo.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(accountInfos);
	}

	public List<OuterAccountInfo> getAccountInfos() {
		return accountInfos;
	}

	/**
	 * Returns the flag of the first entry whose context id equals the given one, and false if none
	 * matches. A null list makes the loop throw NullPointerException, and so does an entry with a
	 * null context id.
	 */
	public boolean isLinked(ContextId contextId){
		boolean linked = false;
		for(OuterAccountInfo oai : accountInfos){
			if(oai.getContextId().equals(contextId)){
				linked = oai.linked;
				break;
			}
		}
		return linked;
	}
	
	@Json
	public static class OuterAccountInfo implements Parcelable, OuterAccountItem{
		/**
		 * Declared as a RealContextId so the XML element always maps to that concrete class.
		 */
		@Element(type = RealContextId.class)
		private RealContextId embAppContext;
		@Element
		private boolean linked;

		public OuterAccountInfo() {
		}
		
		public OuterAccountInfo(ContextId embAppContext, boolean linked) {
			// Converted on the way in, so the field keeps the concrete type whatever ContextId the
			// caller passes.
			this.embAppContext = ContextIds.toRealContextId(embAppContext);
			this.linked = linked;
		}
		
		/**
		 * The read order, context id then flag, must match writeToParcel.
		 */
		protected OuterAccountInfo(Parcel in) {
			embAppContext = in.readParcelable(ContextId.class.getClassLoader());
			linked = ParcelUtils.readBoolean(in);
		}

		public boolean isLinked() {
			return linked;
		}
		
		@Override
		public ContextId getContextId(){
			return embAppContext;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelable(embAppContext, 0);
			ParcelUtils.writeBoolean(linked, dest);
		}
		
		public static final Parcelable.Creator<OuterAccountInfo> CREATOR =
				new ClassParcelableCreator<>(OuterAccountInfo.class);
	}
	
	public static final Parcelable.Creator<OuterAccounts> CREATOR =
			new ClassParcelableCreator<>(OuterAccounts.class);
}
