/*
 * Holds app information from the EmbApp response: the name, the portrait and landscape splash
 * values, and a currency list of which only the first entry is exposed. It extends ActionHolder,
 * whose action AppContextCreator reads through getAction. It is parcelable, with the superclass
 * fields written first.
 */
package eu.pelravex.vas.embapp2;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.entity.ActionHolder;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class EmbAppInfo extends ActionHolder
{
	public static final Parcelable.Creator<EmbAppInfo> CREATOR = new ParcelCreator<>(EmbAppInfo.class);

	private List<NumberFormatConfig> currencies;
	private String name;
	private String splash;
	private String splashLandscape;

	public EmbAppInfo()
	{
		super();
	}

	public EmbAppInfo(Parcel in)
	{
		super(in);
		this.name = in.readString();
		this.splash = in.readString();
		this.splashLandscape = in.readString();
		// The read order (name, splash, splashLandscape, then currencies) must match
		// writeToParcel.
		this.currencies = ParcelUtils.readTypedList(in, NumberFormatConfig.CREATOR);
	}

	public String getSplashLandscape()
	{
		return splashLandscape;
	}

	public NumberFormatConfig getFirstCurrency()
	{
		// AppContextCreator calls getText and setRoundingMode on this result without checking it
		// for null.
		return Lists.firstOrNull(currencies);
	}

	public String getSplash()
	{
		return splash;
	}

	public String getName()
	{
		return name;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(name);
		dest.writeString(splash);
		dest.writeString(splashLandscape);
		dest.writeTypedList(currencies);
	}

}
