/*
 * Describes a file by external id, type, name, display name, extension, size and date. Every field
 * is stored and returned as given, and nothing checks that related fields such as FileName and
 * FileExtension agree.
 */
package com.zennotor.vcc.android.rest;

import java.util.Date;

// Type: com.zennotor.vcc.android.rest.SecureFileDto
public class SecureFileDto
{
	private String ExternalFileId;
	private String FileType;
	private String FileName;
	private String DisplayName;
	private String FileExtension;
	/**
	 * A signed Integer, so sizes above 2,147,483,647 bytes (about 2 GiB) cannot be held; the value
	 * may also be null.
	 */
	private Integer SizeInBytes;
	/**
	 * Named like java.util.Date, so in expressions, including toString, Date here means this
	 * field; the getter returns the mutable instance itself.
	 */
	private Date Date;

	// Methods
	public Date getDate()
	{
		return Date;
	}

	public String getDisplayName()
	{
		return DisplayName;
	}

	public String getExternalFileId()
	{
		return ExternalFileId;
	}

	public String getFileExtension()
	{
		return FileExtension;
	}

	public String getFileName()
	{
		return FileName;
	}

	public String getFileType()
	{
		return FileType;
	}

	public Integer getSizeInBytes()
	{
		return SizeInBytes;
	}

	public void setDate(Date date)
	{
		this.Date = date;
	}

	public void setDisplayName(String displayName)
	{
		this.DisplayName = displayName;
	}

	public void setExternalFileId(String externalFileId)
	{
		this.ExternalFileId = externalFileId;
	}

	public void setFileExtension(String fileExtension)
	{
		this.FileExtension = fileExtension;
	}

	public void setFileName(String fileName)
	{
		this.FileName = fileName;
	}

	public void setFileType(String fileType)
	{
		this.FileType = fileType;
	}

	public void setSizeInBytes(Integer sizeInBytes)
	{
		this.SizeInBytes = sizeInBytes;
	}

	@Override
	public String toString()
	{
		return "SecureFileDto: [ExternalFileId: " + ExternalFileId + ", FileType: " + FileType
				+ ", FileName: " + FileName + ", DisplayName: " + DisplayName + ", FileExtension: "
				+ FileExtension + ", SizeInBytes: " + SizeInBytes + ", Date: " + Date + "]";
	}

}
