/*
 * Describes an embedded application as an action item. On top of what BaseActionItem holds, it
 * adds a name, portrait and landscape splash image URLs and a list of currencies. When parcelled,
 * it writes BaseActionItem's fields first and then its own, in the order the Parcel constructor
 * reads them back. getCurrency reduces the currency list to a single entry.
 */
package eu.pelravex.vas.impl.applauncher;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.actions.ParcelableDynamicAction;
import eu.pelravex.vas.impl.model.BaseActionItem;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;
import unnamed.PermissionList;

@Json
public class EmbAppInfo extends BaseActionItem {
	public static final Parcelable.Creator<EmbAppInfo> CREATOR = new ClassParcelableCreator<EmbAppInfo>(EmbAppInfo.class);
	private String name;
	private String splash;
	private String splashLandscape;
	private List<EmbAppCurrency> currencies;

	/**
	 * The reads must follow writeToParcel's order: base fields, then name, splash, splashLandscape
	 * and the currency list.
	 */
	public EmbAppInfo(Parcel in) {
		super(in);
		name = in.readString();
		splash = in.readString();
		splashLandscape = in.readString();
		currencies = ParcelUtils.readTypedList(in, EmbAppCurrency.CREATOR);
	}

	public EmbAppInfo() {
		super();
	}

	/**
	 * Package-private, so only code in this package can build a fully populated instance with its
	 * action.
	 */
	EmbAppInfo(ParcelableDynamicAction action, String name, String splash, String splashLandscape, List<EmbAppCurrency> currencies) {
		super(action);
		this.name = name;
		this.splash = splash;
		this.splashLandscape = splashLandscape;
		this.currencies = currencies;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Url to portrait splash image of embedded application
	 *
	 * @return portrait image URL
	 */
	public String getSplash() {
		return splash;
	}

	/**
	 * Url to landscape splash image of embedded application.
	 *
	 * @return landscape image URL
	 */
	public String getSplashLandscape() {
		return splashLandscape;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeString(splash);
		dest.writeString(splashLandscape);
		dest.writeTypedList(currencies);
	}

	/**
	 * Returns whatever PermissionList.first gives for the currency list; after the no-arg
	 * constructor that list is null.
	 */
	public EmbAppCurrency getCurrency() {
		return PermissionList.first(currencies);
	}
}
