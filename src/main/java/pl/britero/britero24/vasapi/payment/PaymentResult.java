/*
 * Serializable payment outcome that holds a status and an optional message.
 */
package pl.britero.britero24.vasapi.payment;

import android.support.annotation.Nullable;

import java.io.Serializable;

/** Represents result of a payment */
public class PaymentResult implements Serializable{
	
	/** Payment statuses. */
	public enum Status {
		SUCCESS,
		FAIL,
		ABORTED,
		ERROR;
	}
	
	private Status status;
	@Nullable
	private String message;
	
	public PaymentResult(Status status,@Nullable String message){
		this.status = status;
		this.message = message;
	}

	/**
	 * Leaves the message null, so getMessage returns null for results built this way.
	 */
	public PaymentResult(Status status){
		this.status = status;
	}
	
	public Status getStatus(){
		return status;
	}
	
	public String getMessage(){
		return message;
	}
}
