/*
 * A parcelable list of EmbApp setting entries from the response. AppContextCreator passes
 * getSettingsList into ShopSettings.create.
 */
package eu.pelravex.vas.embapp2;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.Lists;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.entity.SettingEntity;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class EmbAppSettings
		implements
			Parcelable
{
	public static final Parcelable.Creator<EmbAppSettings> CREATOR = new ParcelCreator<>(EmbAppSettings.class);

	private List<EmbAppSetting> settings;

	public EmbAppSettings()
	{
		super();
	}

	public EmbAppSettings(Parcel in)
	{
		// Only the list is parcelled, so this constructor and writeToParcel handle that one value
		// alone.
		this.settings = ParcelUtils.readTypedList(in, EmbAppSetting.CREATOR);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public List<EmbAppSetting> getSettingsList()
	{
		return Lists.nonNullList(settings);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeTypedList(settings);
	}

	@Json
	public static class EmbAppSetting extends SettingEntity
	{
		public static final Parcelable.Creator<EmbAppSetting> CREATOR = new ParcelCreator<>(EmbAppSetting.class);

		public EmbAppSetting()
		{
			super();
		}

		public EmbAppSetting(Parcel in)
		{
			super(in);
		}
	}

}
