package com.dorrebex.datatypes;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A secret (password, code) kept as characters rather than a String, so it can be wiped with clear
 * once sent; toString gives the text only because the request writer needs it.
 */
public class SecureCharSequence implements CharSequence, Serializable {

	private final char[] chars;

	public SecureCharSequence(char[] chars) {
		this.chars = chars.clone();
	}

	@Override
	public int length() {
		return chars.length;
	}

	@Override
	public char charAt(int index) {
		return chars[index];
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return new SecureCharSequence(Arrays.copyOfRange(chars, start, end));
	}

	public void clear() {
		Arrays.fill(chars, '\0');
	}

	@Override
	public String toString() {
		return new String(chars);
	}
}
