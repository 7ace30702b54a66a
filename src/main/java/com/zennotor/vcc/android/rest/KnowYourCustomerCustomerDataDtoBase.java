/*
 * Abstract base for customer identity data: first, second and last names, a personal number, a
 * birth date, a document number and series, and a free-form other-data string, each with a getter
 * and setter. It declares no abstract methods, so subclasses only add to it, and an instance can
 * be created only through a subclass.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

public abstract class KnowYourCustomerCustomerDataDtoBase
{
	/**
	 * java.util.Date is mutable and is stored and returned by reference, so changing a date
	 * obtained from the getter also changes this record.
	 */
	private Date BirthDate;
	private String DocumentNumber;
	private String DocumentSeries;
	private String FirstName;
	private String LastName;
	private String OtherData;
	private String PersonalNumber;
	private String SecondName;

	public Date getBirthDate()
	{
		return this.BirthDate;
	}

	public String getDocumentNumber()
	{
		return this.DocumentNumber;
	}

	public String getDocumentSeries()
	{
		return this.DocumentSeries;
	}

	public String getFirstName()
	{
		return this.FirstName;
	}

	public String getLastName()
	{
		return this.LastName;
	}

	public String getOtherData()
	{
		return this.OtherData;
	}

	public String getPersonalNumber()
	{
		return this.PersonalNumber;
	}

	public String getSecondName()
	{
		return this.SecondName;
	}

	public void setBirthDate(Date value)
	{
		this.BirthDate = value;
	}

	public void setDocumentNumber(String value)
	{
		this.DocumentNumber = value;
	}

	public void setDocumentSeries(String value)
	{
		this.DocumentSeries = value;
	}

	public void setFirstName(String value)
	{
		this.FirstName = value;
	}

	public void setLastName(String value)
	{
		this.LastName = value;
	}

	public void setOtherData(String value)
	{
		this.OtherData = value;
	}

	public void setPersonalNumber(String value)
	{
		this.PersonalNumber = value;
	}

	public void setSecondName(String value)
	{
		this.SecondName = value;
	}

	@Override
	public String toString()
	{
		// The output always starts with the base class name, even when called on a subclass,
		// because the name is a string literal rather than getClass(). OtherData is printed last
		// even though it is declared before PersonalNumber.
		return "KnowYourCustomerCustomerDataDtoBase: [FirstName: " + this.FirstName + ", SecondName: " + this.SecondName + ", LastName: " + this.LastName + ", PersonalNumber: "
				+ this.PersonalNumber + ", BirthDate: " + this.BirthDate + ", DocumentNumber: " + this.DocumentNumber + ", DocumentSeries: " + this.DocumentSeries + ", OtherData: "
				+ this.OtherData + "]";
	}
}
