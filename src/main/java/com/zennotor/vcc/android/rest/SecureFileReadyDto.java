/*
 * Reports a secure file's readiness through ids, a SecureFileReadyState status, an extension and a
 * size, each stored and returned unchanged.
 */
package com.zennotor.vcc.android.rest;

// Type: com.zennotor.vcc.android.rest.SecureFileReadyDto
public class SecureFileReadyDto
{
	private String ExternalFileId;
	private String FileId;
	/**
	 * Enum field; when Gson handles it, it travels as the quoted code of its state, such as "6"
	 * for Succeed.
	 */
	private SecureFileReadyState Status;
	private String FileExtension;
	/**
	 * An Integer like SecureFileDto's SizeInBytes but named FileSize; values above 2,147,483,647
	 * do not fit.
	 */
	private Integer FileSize;

	// Methods
	public String getExternalFileId()
	{
		return ExternalFileId;
	}

	public String getFileExtension()
	{
		return FileExtension;
	}

	public String getFileId()
	{
		return FileId;
	}

	public Integer getFileSize()
	{
		return FileSize;
	}

	public SecureFileReadyState getStatus()
	{
		return Status;
	}

	public void setExternalFileId(String externalFileId)
	{
		this.ExternalFileId = externalFileId;
	}

	public void setFileExtension(String fileExtension)
	{
		this.FileExtension = fileExtension;
	}

	public void setFileId(String fileId)
	{
		this.FileId = fileId;
	}

	public void setFileSize(Integer fileSize)
	{
		this.FileSize = fileSize;
	}

	public void setStatus(SecureFileReadyState status)
	{
		this.Status = status;
	}

	@Override
	public String toString()
	{
		return "SecureFileReadyDto: [ExternalFileId: " + ExternalFileId + ", FileId: " + FileId
				+ ", Status: " + Status + ", FileExtension: " + FileExtension + ", FileSize: "
				+ FileSize + "]";
	}

}
