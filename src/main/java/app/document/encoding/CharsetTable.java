/*
 * Converts between chars and single-byte codes through two tables filled once in the static
 * initializer: an array from code to char and a map from char back to code. Most codes map to the
 * char with the same value, while codes 24 to 31 and 127 to 160 get the chars listed below and 173
 * gets none.
 */
package app.document.encoding;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

final class CharsetTable {

	private final static int[] codeToChar;
	private final static Map<Character, Integer> charToCode;
	
	public static boolean isMappable(char c) {
		return charToCode.containsKey(c);
	}

	public static byte[] encode(String s) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		for (char c : s.toCharArray()) {
			Integer code = charToCode.get(c);
			if (code == null) {
				// Unmapped chars become byte 0, so the output length always equals the char count,
				// and decoding turns such chars into char 0.
				baos.write(0);
			}
			else {
				baos.write(code);
			}
		}
		
		return baos.toByteArray();
	}
	
	public static String decode(byte [] bytes) {
		StringBuilder result = new StringBuilder();
		for (byte b : bytes) {
			// Masking turns a negative byte such as -1 into index 255.
			int code = b & 0xFF;
			if (code >= codeToChar.length) {
				result.append('?');
			}
			else {
				// Code 173 is never registered, so its slot keeps the array default 0 and decodes
				// to char 0.
				result.append((char)codeToChar[code]);
			}
		}
		
		return result.toString();
	}
	
	static {
		
		codeToChar = new int [0x100];
		charToCode = new HashMap<Character, Integer>(0x100);
		
		// Identity mapping, except for the codes redefined below and the soft hyphen
		for (int i=0; i<256; i++) {
			if (!(i >= 24 && i <= 31) && !(i>=127 && i<=160) && i != 173) {
				register(i, (char)i);
			}
		}
		
		register(0x18, '\u02D8');
		register(0x19, '\u02C7');
		register(0x1A, '\u02C6');
		register(0x1B, '\u02D9');
		register(0x1C, '\u02DD');
		register(0x1D, '\u02DB');
		register(0x1E, '\u02DA');
		register(0x1F, '\u02DC');
		// 0x7F and 0x9F both map to U+FFFD; the later registration wins in charToCode, so encoding
		// U+FFFD yields 0x9F.
		register(0x7F, '\uFFFD');
		register(0x80, '\u2022');
		register(0x81, '\u2020');
		register(0x82, '\u2021');
		register(0x83, '\u2026');
		register(0x84, '\u2014');
		register(0x85, '\u2013');
		register(0x86, '\u0192');
		register(0x87, '\u2044');
		register(0x88, '\u2039');
		register(0x89, '\u203A');
		register(0x8A, '\u2212');
		register(0x8B, '\u2030');
		register(0x8C, '\u201E');
		register(0x8D, '\u201C');
		register(0x8E, '\u201D');
		register(0x8F, '\u2018');
		register(0x90, '\u2019');
		register(0x91, '\u201A');
		register(0x92, '\u2122');
		register(0x93, '\uFB01');
		register(0x94, '\uFB02');
		register(0x95, '\u0141');
		register(0x96, '\u0152');
		register(0x97, '\u0160');
		register(0x98, '\u0178');
		register(0x99, '\u017D');
		register(0x9A, '\u0131');
		register(0x9B, '\u0142');
		register(0x9C, '\u0153');
		register(0x9D, '\u0161');
		register(0x9E, '\u017E');
		register(0x9F, '\uFFFD');
		register(0xA0, '\u20AC');
	}
	
	/**
	 * A repeated char overwrites its code in the map, while each array slot keeps its own char.
	 */
	private static void register(int code, char c) {
		codeToChar[code] = c;
		charToCode.put(c, code);
	}
}
