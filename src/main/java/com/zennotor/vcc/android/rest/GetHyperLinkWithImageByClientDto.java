/*
 * Wraps an array of hyperlink-with-image entries; toString renders each element through
 * Arrays.toString, which prints "null" when the array is unset.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class GetHyperLinkWithImageByClientDto {
	private HyperLinkWithImageClientDto[] Hyperlinks;

	public HyperLinkWithImageClientDto[] getHyperlinks() {
		return Hyperlinks;
	}

	public void setHyperlinks(HyperLinkWithImageClientDto[] paramArrayOfHyperLinkWithImageClientDto) {
		Hyperlinks = paramArrayOfHyperLinkWithImageClientDto;
	}

	public String toString() {
		return "GetHyperLinkWithImageByClientDto: [Hyperlinks: " + Arrays.toString(this.Hyperlinks) + "]";
	}
}
