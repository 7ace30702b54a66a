/*
 * Holds the rules of an authorization attempt policy: allowed attempts, lock time in minutes, an
 * optional maximum purchase time in seconds, the auth method, and whether resignation is allowed.
 * Gson maps the JSON keys triesCount, lockTime and maxTime onto the first three fields. As a
 * Parcelable, the policy can be passed between Android components.
 */
package eu.pelravex.vas.fraudcase;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.model.json.Json;

import com.google.gson.annotations.SerializedName;

@Json
public class AttemptPolicy implements Parcelable {

    public static final Parcelable.Creator<AttemptPolicy> CREATOR = new ParcelCreator<AttemptPolicy>(
	    AttemptPolicy.class);

    @SerializedName("triesCount")
    private int maxAttempts;

    @SerializedName("lockTime")
    private int penaltyTimeInMinutes;

    @SerializedName("maxTime")
    private Integer maxPurchaseTimeInSeconds;

    private AuthMethod type;

    private boolean resignationAllowed;

    /**
     * No-argument constructor that allows reflective creation before the fields are filled from
     * JSON.
     */
    protected AttemptPolicy() {
    }

    public AttemptPolicy(int maxAttempts, int penaltyTimeInMinutes,
	    int maxPurchaseTimeInSeconds, AuthMethod type,
	    boolean resignationAllowed) {
	this.maxAttempts = maxAttempts;
	this.penaltyTimeInMinutes = penaltyTimeInMinutes;
	this.maxPurchaseTimeInSeconds = maxPurchaseTimeInSeconds;
	this.type = type;
	this.resignationAllowed = resignationAllowed;
    }

    @Override
    public int describeContents() {
	return 0;
    }

    public int getMaxAttempts() {
	return maxAttempts;
    }

    public int getMaxPurchaseTimeInSeconds() {
	return maxPurchaseTimeInSeconds;
    }

    public int getPenaltyTimeInMinutes() {
	return penaltyTimeInMinutes;
    }

    public boolean isResignationAllowed() {
	return resignationAllowed;
    }

    public AuthMethod getType() {
	return type;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing one side without
     * the other corrupts every later field.
     */
    protected AttemptPolicy(Parcel in) {
	this.maxAttempts = in.readInt();
	this.penaltyTimeInMinutes = in.readInt();
	// readValue keeps the Integer box, so a null written by writeValue comes back as null.
	this.maxPurchaseTimeInSeconds = (Integer) in.readValue(Integer.class
		.getClassLoader());
	this.type = ParcelUtils.readEnum(in, AuthMethod.class);
	this.resignationAllowed = ParcelUtils.readBoolean(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
	dest.writeInt(this.maxAttempts);
	dest.writeInt(this.penaltyTimeInMinutes);
	dest.writeValue(this.maxPurchaseTimeInSeconds);
	ParcelUtils.writeEnum(dest, this.type);
	ParcelUtils.writeBoolean(this.resignationAllowed, dest);
    }

    @Json
    public enum AuthMethod {
	PARAMS, PAYMENT, QR_CODE
    }
}
