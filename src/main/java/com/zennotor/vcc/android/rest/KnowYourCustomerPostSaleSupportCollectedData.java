/*
 * Wraps the array of post-sale support elements, each of which is a content text with a checked
 * flag. The array reference is stored and returned as is, and toString prints each element.
 */
package com.zennotor.vcc.android.rest;

import java.util.Arrays;

public class KnowYourCustomerPostSaleSupportCollectedData
{
	private KnowYourCustomerPostSaleSupportDto[] PostSaleSupportElements;

	public KnowYourCustomerPostSaleSupportDto[] getPostSaleSupportElements()
	{
		return this.PostSaleSupportElements;
	}

	public void setPostSaleSupportElements(KnowYourCustomerPostSaleSupportDto[] value)
	{
		this.PostSaleSupportElements = value;
	}

	@Override
	public String toString()
	{
		return "KnowYourCustomerPostSaleSupportCollectedData: [PostSaleSupportElements: " + Arrays.toString(this.PostSaleSupportElements) + "]";
	}
}
