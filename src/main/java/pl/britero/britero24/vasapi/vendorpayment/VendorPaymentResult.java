/*
 * Serializable outcome of vendor payment handling: a fixed status plus an optional message.
 */
package pl.britero.britero24.vasapi.vendorpayment;

import android.support.annotation.Nullable;

import java.io.Serializable;

/** Represents result of vendor payment handling */
public class VendorPaymentResult implements Serializable{
	
	public enum Status {
		SUCCEDED, FAILED, ABORTED, ERROR
	}
	
	private final Status status;
	
	@Nullable
	private String message;
	
	public VendorPaymentResult(Status status, @Nullable String message){
		this.message = message;
		this.status = status;
	}
	
	/**
	 * The message stays null here; only the two-argument constructor sets it.
	 */
	public VendorPaymentResult(Status status){
		this.status = status;
	}
	
	public String getMessage(){
		return message;
	}
	
	public Status getStatus(){
		return status;
	}

}
