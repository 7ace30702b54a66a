package com.dorrebex.datatypes;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A secret (password, code) kept as characters rather than a String, so it can be wiped with clear
 * once sent; toString gives the text only because the request writer needs it. It grows as a
 * password field types into it; every array it leaves behind is wiped.
 */
public class SecureCharSequence implements CharSequence, Serializable, Parcelable {

	public static final Creator<SecureCharSequence> CREATOR = new Creator<SecureCharSequence>() {
		@Override
		public SecureCharSequence createFromParcel(Parcel in) {
			char[] chars = in.createCharArray();
			SecureCharSequence value = new SecureCharSequence(chars);
			Arrays.fill(chars, '\0');
			return value;
		}

		@Override
		public SecureCharSequence[] newArray(int size) {
			return new SecureCharSequence[size];
		}
	};

	private char[] chars;
	private int length;

	public SecureCharSequence() {
		this(new char[0]);
	}

	public SecureCharSequence(char[] chars) {
		this.chars = chars.clone();
		this.length = chars.length;
	}

	@Override
	public int length() {
		return length;
	}

	@Override
	public char charAt(int index) {
		if (index >= length) {
			throw new IndexOutOfBoundsException("index " + index + ", length " + length);
		}
		return chars[index];
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		if (end > length) {
			throw new IndexOutOfBoundsException("end " + end + ", length " + length);
		}
		return new SecureCharSequence(Arrays.copyOfRange(chars, start, end));
	}

	public void append(char c) {
		insert(length, c);
	}

	public void insert(int index, char c) {
		if (length == chars.length) {
			char[] grown = Arrays.copyOf(chars, Math.max(8, chars.length * 2));
			Arrays.fill(chars, '\0');
			chars = grown;
		}
		System.arraycopy(chars, index, chars, index + 1, length - index);
		chars[index] = c;
		length++;
	}

	public void delete(int start, int end) {
		System.arraycopy(chars, end, chars, start, length - end);
		Arrays.fill(chars, length - (end - start), length, '\0');
		length -= end - start;
	}

	/**
	 * Wipes the characters; the sequence is empty afterwards.
	 */
	public void clear() {
		Arrays.fill(chars, '\0');
		length = 0;
	}

	@Override
	public String toString() {
		return new String(chars, 0, length);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		char[] copy = Arrays.copyOf(chars, length);
		dest.writeCharArray(copy);
		Arrays.fill(copy, '\0');
	}
}
