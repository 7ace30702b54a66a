/*
 * Holds PDF content as raw bytes; toString appends the array reference, not its contents or
 * length.
 */
package com.zennotor.vcc.android.rest;

public class GetPdfSummaryResponse {
	private byte[] PdfFile;

	public byte[] getPdfFile() {
		return PdfFile;
	}

	public void setPdfFile(byte[] paramArrayOfByte) {
		PdfFile = paramArrayOfByte;
	}

	public String toString() {
		return "GetPdfSummaryResponse: [PdfFile: " + this.PdfFile + "]";
	}
}
