/*
 * Describes one stored photo by file id, file name, file extension, size and photo type. The
 * load-photos holder collects these records in its array.
 */
package com.zennotor.vcc.android.rest;

public class KnowYourCustomerPhotoCollectedData
{
	/**
	 * The name and the extension are kept as separate strings, and nothing here joins them or
	 * checks that they agree.
	 */
	private String FileExtension;
	private String FileId;
	private String FileName;
	/**
	 * Nullable Integer, so a size that was never set stays null rather than 0.
	 */
	private Integer FileSize;
	private PhotoType PhotoType;

	public String getFileExtension()
	{
		return this.FileExtension;
	}

	public String getFileId()
	{
		return this.FileId;
	}

	public String getFileName()
	{
		return this.FileName;
	}

	public Integer getFileSize()
	{
		return this.FileSize;
	}

	public PhotoType getPhotoType()
	{
		return this.PhotoType;
	}

	public void setFileExtension(String value)
	{
		this.FileExtension = value;
	}

	public void setFileId(String value)
	{
		this.FileId = value;
	}

	public void setFileName(String value)
	{
		this.FileName = value;
	}

	public void setFileSize(Integer value)
	{
		this.FileSize = value;
	}

	public void setPhotoType(PhotoType value)
	{
		this.PhotoType = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerPhotoCollectedData: [FileId: " + this.FileId + ", FileSize: " + this.FileSize + ", FileExtension: " + this.FileExtension + ", FileName: " + this.FileName
				+ ", PhotoType: " + this.PhotoType + "]";
	}
}
