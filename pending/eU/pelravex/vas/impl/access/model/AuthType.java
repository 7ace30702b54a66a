/*
 * Parcelable description of one authentication method, mapped to both XML and JSON, that
 * implements the public AuthType interface by exposing its fields. The register flag answers
 * isAvailable, authenticate answers isRequired, name answers getType and params answers
 * getParameters.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.model.convert.SimpleDynamicMapConverter;
import eu.pelravex.vas.model.json.Json;

import java.util.Map;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.convert.Convert;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DynamicMapJsonAdapter;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class AuthType implements eu.pelravex.vas.access.AuthType {
	
	public static final String AUTH_TYPE_KEY = "authType";
    
	public static final Parcelable.Creator<AuthType> CREATOR = new ClassParcelableCreator<>(AuthType.class);

	@Element
	private boolean register;
	
	@Element
	private boolean authenticate;
	
	@Element
	private String name;
	
	/**
	 * Free-form map: JSON goes through DynamicMapJsonAdapter and XML through
	 * SimpleDynamicMapConverter.
	 */
	@JsonAdapter(DynamicMapJsonAdapter.class)
	@Element
	@Convert(SimpleDynamicMapConverter.class)
	private Map<String, Object> params;

	public AuthType() { }
	
	/**
	 * Arguments come in the order name, register, authenticate, params, which differs from the
	 * field and parcel order.
	 */
	public AuthType(String name, boolean register, boolean authenticate,
			Map<String, Object> params) {
		super();
		this.register = register;
		this.authenticate = authenticate;
		this.name = name;
		this.params = params;
	}
	
	/**
	 * Fields are read in the order register, authenticate, name, params. writeToParcel must write
	 * the same order, so adding a field means changing both.
	 */
	public AuthType(Parcel parcel) {
		register = ParcelUtils.readBoolean(parcel);
        authenticate = ParcelUtils.readBoolean(parcel);
        name = parcel.readString();

        params = ParcelUtils.readMap(parcel);
    }
	
	@Override
    public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeBoolean(register, dest);
		ParcelUtils.writeBoolean(authenticate, dest);
		dest.writeString(name);
        ParcelUtils.writeMap(params, dest);
    }
	
	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the parcel.
		return 0;
	}

	@Override
	public boolean isAvailable() {
		return register;
	}
	
	@Override
	public boolean isRequired() {
		return authenticate;
	}

	@Override
	public String getType() {
		return name;
	}
	
	@Override
	public Map<String, Object> getParameters() {
		return params;
	}
}
