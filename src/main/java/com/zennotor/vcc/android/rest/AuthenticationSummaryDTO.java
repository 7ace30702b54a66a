/*
 * Holds the outcome of a client authentication as a plain bean. It keeps an
 * IntegrationRequestStatus, separate messages for the customer and the consultant, identity
 * details of the client, a marketing agreement and the site where authentication took place. The
 * constructor sets nothing, so every field stays null until its setter runs or a deserializer
 * fills it. toString prints each field, including any that are null.
 */
package com.zennotor.vcc.android.rest;

public class AuthenticationSummaryDTO
{
	private String ClientEntityID;
	private String ConsultantMessage;
	private String CustomerMessage;
	private String EncryptedCustomerId;
	private String FullName;
	/**
	 * This is a boxed Boolean, so it can hold null. Unboxing it into a boolean while it is unset
	 * throws NullPointerException.
	 */
	private Boolean IsPrivatePerson;
	private MarketingAgreementType MarketingAgreement;
	/**
	 * With Gson, "0" becomes IntegratedSystem and "1" becomes Internal.
	 */
	private AuthenticationOriginSite OriginSite;
	private String PictureID;
	private IntegrationRequestStatus Status;
	
	public AuthenticationSummaryDTO() { }
	
	public String getClientEntityID()
	{
		return ClientEntityID;
	}
	public String getConsultantMessage()
	{
		return ConsultantMessage;
	}
	public String getCustomerMessage()
	{
		return CustomerMessage;
	}
	public String getEncryptedCustomerId()
	{
		return EncryptedCustomerId;
	}
	public String getFullName()
	{
		return FullName;
	}
	public Boolean getIsPrivatePerson()
	{
		return IsPrivatePerson;
	}
	public MarketingAgreementType getMarketingAgreement()
	{
		return MarketingAgreement;
	}
	public AuthenticationOriginSite getOriginSite()
	{
		return OriginSite;
	}
	public String getPictureID()
	{
		return PictureID;
	}
	public IntegrationRequestStatus getStatus()
	{
		return Status;
	}
	public void setClientEntityID(String value)
	{
		ClientEntityID = value;
	}
	public void setConsultantMessage(String value)
	{
		ConsultantMessage = value;
	}
	public void setCustomerMessage(String value)
	{
		CustomerMessage = value;
	}
	public void setEncryptedCustomerId(String value)
	{
		EncryptedCustomerId = value;
	}
	public void setFullName(String value)
	{
		FullName = value;
	}
	public void setIsPrivatePerson(Boolean value)
	{
		IsPrivatePerson = value;
	}
	public void setMarketingAgreement(MarketingAgreementType value)
	{
		MarketingAgreement = value;
	}
	public void setOriginSite(AuthenticationOriginSite value)
	{
		OriginSite = value;
	}
	public void setPictureID(String value)
	{
		PictureID = value;
	}
	public void setStatus(IntegrationRequestStatus value)
	{
		Status = value;
	}
	
	@Override
	public String toString()
	{
		return "AuthenticationSummaryDTO: ["
				+ "Status: " + this.Status + ", "
				+ "CustomerMessage: " + this.CustomerMessage + ", "
				+ "ConsultantMessage: " + this.ConsultantMessage + ", "
				+ "PictureID: " + this.PictureID + ", "
				+ "FullName: " + this.FullName + ", "
				+ "ClientEntityID: " + this.ClientEntityID + ", "
				+ "EncryptedCustomerId: " + this.EncryptedCustomerId + ", "
				+ "IsPrivatePerson: " + this.IsPrivatePerson + ", "
				+ "MarketingAgreement: " + this.MarketingAgreement + ", "
				+ "OriginSite: " + this.OriginSite + "]";
	}
}
