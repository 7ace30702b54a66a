/*
 * Auth-types result that also carries a map of registration parameters. The map is set through
 * accept and read through getParam. It is parceled after the superclass data, and the Parcel
 * constructor restores it in the same order.
 */
package eu.pelravex.vas.auth2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.matchers.ParamConsumer;
import eu.pelravex.vas.matchers.ParamProvider;

import java.util.Map;

public class RegistrationRequest extends AuthTypesResult implements ParamConsumer<Map<String, Object>>, ParamProvider<Map<String, Object>>
{
	public static final Parcelable.Creator<RegistrationRequest> CREATOR = new ParcelCreator<RegistrationRequest>(RegistrationRequest.class);

	/**
	 * Stays null until accept is called or a Parcel restores it. getParam returns this stored
	 * reference, not a copy.
	 */
	private Map<String, Object> registerParams;

	public RegistrationRequest()
	{
		super();
	}

	public RegistrationRequest(Parcel in)
	{
		super(in);
		registerParams = ParcelUtils.readStringMap(in);
	}

	/*
	 * (non-Javadoc)
	 * @see eu.pelravex.vas.matchers.ParamProvider#getParam()
	 */
	@Override
	public Map<String, Object> getParam()
	{
		return registerParams;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		ParcelUtils.writeStringMap(registerParams, dest);
	}

	/*
	 * (non-Javadoc)
	 * @see eu.pelravex.vas.matchers.ParamConsumer#accept(java.lang.Object)
	 */
	@Override
	public void accept(Map<String, Object> registerParams)
	{
		// Replaces any earlier map. The reference itself is kept, so later changes the caller
		// makes to that map show here.
		this.registerParams = registerParams;
	}

}
