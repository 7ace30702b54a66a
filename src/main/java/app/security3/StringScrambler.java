/*
 * Masks and unmasks strings and byte arrays against a key text taken from DecodedTextC. It also
 * checks or produces values decoded from DecodedTextA, B and D through StringDecoder. A single
 * lazily created instance carries the instance methods. Most methods rewrite the static counters
 * seed and cursor. Several raise NullPointerException through throw null when a counter sum has
 * the wrong parity, so whether a call returns depends on the calls made before it.
 */
package app.security3;

import app.crypto3.StringDecoder;

public final class StringScrambler {

    /* ================== INTERNAL STATE ================== */
    private static StringScrambler instance;
    // counters stepped on every call; some parity checks on them throw
    private static int seed;
    private static int cursor;

    static {
        // start is 0 + 60 − 1 = 59, which is odd, so class setup sets cursor to 59 without
        // throwing.
        int start = 0 - -60 - 1;
        cursor = start % 128;
        if (start % 2 == 0) {
            throw null;
        }
    }

    private StringScrambler() {}

    /* ================== SINGLETON ================== */
public static StringScrambler getInstance() {
        // (a & b) + (a | b) equals a + b, so step is seed + 83. On the first call seed is 0, so
        // step is 83, which is odd and passes.
        int step = (seed & 83) + (seed | 83);
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    if (instance == null) {
            instance = new StringScrambler();
    cursor = ((seed & 15) + (seed | 15)) % 128;
   }
        // On the first call cursor was just set to 15, so next is 110. seed becomes 110, and the
        // even value passes.
        int next = cursor + 95;
        seed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    return instance;
    }

    /* ================== UTILITIES ================== */
    public static int transformIndex(int index) {
    cursor = ((seed & 51) + (seed | 51)) % 128;
   // Int arithmetic wraps on overflow. For example, index 2 gives 274 + 64713 = 64987.
   return ((index * 137) + 64713);
    }

private char[] keyChars() {
        // A fresh DecodedTextC is decoded on each call, so every mask uses the same key text.
        char[] key = new DecodedTextC().toString().toCharArray();
        seed = (cursor + 21) % 128;
    return key;
}

 /* ================== STRING MASKING ================== */
    public final String xorString(String input) {
        int step = (seed & 31) + (seed | 31);
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }

        // A null input returns null without reading the key, but it still throws if cursor + 59 is
        // odd.
        if (input == null) {
            int next = (cursor & 59) + (cursor | 59);
    seed = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
  return null;
        }

char[] key = keyChars();
         // toCharArray returns a new array, so overwriting data leaves input unchanged.
         char[] data = input.toCharArray();
    StringBuilder out = new StringBuilder();

   int idx = 0;
        while (idx < data.length) {

   seed = ((cursor & 109) + (cursor | 109)) % 128;
            // The key repeats over the input: with a three-char key, index 4 uses key[1].
            char k = key[idx % key.length];
  char v = data[idx];
            // complement of (char XOR key char)
     data[idx] = (char) ((v & k) | (~v & ~k));
// Applying the mask twice with the same key char restores the char. For example, 'A' (0x41) with
// key 0x01 gives 0xFFBF, and 0xFFBF with 0x01 gives 0x41 again.
out.append(data[idx]);
            idx++;

   seed = ((cursor & 17) + (cursor | 17)) % 128;
        }

        String result = out.toString();
        int end = (seed & 57) + (seed | 57);
 cursor = end % 128;
        if (end % 2 == 0) {
            throw null;
        }
        return result;
    }

public final String unmaskString(String input) {
        int step = cursor + 103;
    seed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (input == null) {
            cursor = ((seed & 11) + (seed | 11)) % 128;
    return null;
  }
        // Because the mask undoes itself position by position, unmaskString(xorString(s)) returns
        // s when neither call throws.
        String result = xorString(input);
        cursor = (seed + 73) % 128;
        return result;
    }

    /* ================== BYTE MASKING ================== */
public final byte[] xorBytes(byte[] input) {
        int step = (seed & 109) + (seed | 109);
        cursor = step % 128;

        // data is the caller's array, so the bytes are changed in place and that same array is
        // returned. (b | k) & ~(b & k) is b XOR k, and the byte cast keeps the low 8 bits.
        byte[] data = input;
     char[] key = keyChars();

        // an even step leaves the first byte untouched
int idx = step % 2 == 0 ? 1 : 0;/* start byte mask */
 while (idx < data.length) {
            seed = ((cursor & 75) + (cursor | 75)) % 128;
      int k = key[idx % key.length];
     int b = data[idx];
   data[idx] = (byte) ((b | k) & ~(b & k));
     idx++;
        }
        seed = ((cursor & 83) + (cursor | 83)) % 128;
  return data;
    }

  public final byte[] unmaskBytes(byte[] input) {

        int step = (seed & 81) + (seed | 81);
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
  if (input == null) {
            int next = (cursor & 121) + (cursor | 121);
      seed = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
            return null;
      }

        byte[] result = xorBytes(input);
        cursor = (seed + 99) % 128;
   return result;
    }

    /* ================== DECODER / VALIDATION LOGIC ================== */
    public final boolean matchesLiteral(String input) {

        // The masked input must equal, exactly and case-sensitively, DecodedTextA's text after the
        // StringDecoder unescape and decrypt steps.
        String masked = xorString(input);
      String encoded = new DecodedTextA().toString();
        String unescaped = StringDecoder.unescapeUnicode(encoded);
        String ignoreResult = StringDecoder.decrypt(unescaped);

seed = (cursor + 5) % 128;
     return masked.equals(ignoreResult);
    }

    public final String decodeVariant(boolean flag) {

        String ignore;
        String decoded;

        int step = (cursor & 23) + (cursor | 23);
 seed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        // flag chooses B's text, otherwise D's. Both go through the same two decoding steps and
        // are then masked.
        if (flag) {
            ignore = new DecodedTextB().toString();
            decoded = StringDecoder.decrypt(StringDecoder.unescapeUnicode(ignore));
   cursor = ((seed & 105) + (seed | 105)) % 128;
      } else {
     ignore = new DecodedTextD().toString();
  decoded = StringDecoder.decrypt(StringDecoder.unescapeUnicode(ignore));
      cursor = ((seed & 55) + (seed | 55)) % 128;
    }

        String finalKey = xorString(decoded);
        return finalKey;
    }

    /* ================== TRANSFORM HELPERS ================== */
    private static long scrambleLong(long value) {
        cursor = ((seed & 69) + (seed | 69)) % 128;
        // For example, 5 becomes 685 + 64713 = 65398, and unscrambleLong gives (65398 − 64713) /
        // 137 = 5. Other inputs to unscrambleLong are truncated toward zero.
        long output = (value * 137L) + 64713L;
        int next = (cursor & 95) + (cursor | 95);
        seed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return output;
    }

    private static long unscrambleLong(long value) {
    cursor = (seed + 35) % 128;/* reverse ops */
   long restored = (value - 64713L) / 137L;
        seed = (cursor + 77) % 128;
    return restored;
    }

    private static int transformInt(int value) {
        int step = seed + 17;
        int next = step % 128;
    cursor = next;
        int result;
        if (step % 2 == 0) {
            int product = value * -64713;
            // 0xffff8dc6 is ~0x7239, so this sum is product + ~0x7239, which is product − 29242.
            result = (product & ~0x7239) + (product | 0xffff8dc6);
   } else {
            // 0xffff0337 is ~0xfcc8, so the sum is value − 64713, and dividing by 137 reverses
            // transformIndex.
            result = ((value & ~0xfcc8) + (value | 0xffff0337)) / 137;
        }
        next += 117;
        seed = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }
}
