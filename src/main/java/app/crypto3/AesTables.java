/*
 * Builds the AES S-box and its inverse, plus four 32-bit lookup tables, in a static initializer.
 * These tables then drive key expansion of a 16-byte key into round-key words, in encryption order
 * or in the equivalent decryption order. Class initialization fills the tables before either
 * expand method can run. splitBytes is a separate helper that breaks an int into 2-bit fields.
 */
package app.crypto3;

public final class AesTables
{
  static final byte[] sbox = new byte[256];
  static final byte[] invSbox = new byte[256];
  static final int[] te0 = new int[256];
  static final int[] te1 = new int[256];
  static final int[] te2 = new int[256];
  static final int[] te3 = new int[256];
  private static int[] rcon = new int[10];
  
  static int[] expandKey(byte[] key_, int rounds_)
    throws IllegalArgumentException
  {
    int i = 0;
    if (key_.length != 16) {
      throw new IllegalArgumentException();
    }
    // Produces rounds_ + 1 round keys of four words each; 10 rounds give 44 words.
    int[] w_ = new int[(rounds_ + 1) * 4];
    for (i = 0; i < 4; i++) {
      // The first byte needs no mask, because shifting it left by 24 discards its sign-extended
      // bits.
      w_[i] = 
        ((key_[(i * 4)] << 24) | 
        (key_[(i * 4 + 1)] & 0xFF) << 16 | 
        (key_[(i * 4 + 2)] & 0xFF) << 8 | 
        key_[(i * 4 + 3)] & 0xFF);
    }
    i = 4;
    int j_ = 0;
    while (i < w_.length)
    {
      int temp_ = w_[(i - 1)];
      if (j_ == 0)
      {
        // rotate the word by one byte and substitute each byte
        temp_ = 
          sbox[(temp_ >>> 16 & 0xFF)] << 24 | 
          (sbox[(temp_ >>> 8 & 0xFF)] & 0xFF) << 16 | 
          (sbox[(temp_ & 0xFF)] & 0xFF) << 8 | 
          sbox[(temp_ >>> 24)] & 0xFF;
        // i = 4 uses rcon[0] and i = 8 uses rcon[1]. Because rcon holds ten constants, rounds_ can
        // be at most 10.
        temp_ ^= rcon[(i / 4 - 1)];
        // j_ counts down from 4, so the rotate-and-substitute step runs on every fourth word.
        j_ = 4;
      }
      w_[i] = (w_[(i - 4)] ^ temp_);
      j_--;
      i++;
    }
    return w_;
  }
  
  /**
   * result[i][k] holds bits 2k..2k+1 of byte i, least significant byte first. For example, 0x1B
   * gives result[0] = {3, 2, 1, 0}.
   */
  public static byte[][] splitBytes(int val_)
  {
    byte[][] result_ = new byte[4][];
    for (int i = 0; i < 4; i++)
    {
      int next_ = val_ >>> (i << 3);
      result_[i] = new byte[] { (byte)(next_ & 0x3), 
        (byte)(next_ >> 2 & 0x3), 
        (byte)(next_ >> 4 & 0x3), 
        (byte)(next_ >> 6 & 0x3) };
    }
    return result_;
  }
  
  static int[] expandDecryptKey(byte[] key_, int rounds_)
    throws IllegalArgumentException
  {
    int i = 0;
    int[] w_ = expandKey(key_, rounds_);
    if (key_.length != 16) {
      throw new IllegalArgumentException();
    }
    int[] out_ = new int[(rounds_ + 1) * 4];
    // The last encryption round key comes first.
    out_[0] = w_[(rounds_ * 4 + 0)];
    out_[1] = w_[(rounds_ * 4 + 1)];
    out_[2] = w_[(rounds_ * 4 + 2)];
    out_[3] = w_[(rounds_ * 4 + 3)];
    i = 1;
    int j_ = 4;
    int k_ = rounds_ * 4 - 4;
    while (i < rounds_)
    {
      int u_ = w_[k_];
      // te0..te3 at sbox[b] hold b times 14, 9, 13 and 11, rotated per table, so this XOR applies
      // the inverse column mix to the middle round keys.
      out_[j_] = (te0[sbox[(u_ >>> 24 & 0xFF)] & 0xFF] ^ te1[sbox[(u_ >>> 16 & 0xFF)] & 0xFF] ^ te2[sbox[(u_ >>> 8 & 0xFF)] & 0xFF] ^ te3[sbox[(u_ & 0xFF)] & 0xFF]);
      u_ = w_[(k_ + 1)];
      out_[(j_ + 1)] = (te0[sbox[(u_ >>> 24 & 0xFF)] & 0xFF] ^ te1[sbox[(u_ >>> 16 & 0xFF)] & 0xFF] ^ te2[sbox[(u_ >>> 8 & 0xFF)] & 0xFF] ^ te3[sbox[(u_ & 0xFF)] & 0xFF]);
      u_ = w_[(k_ + 2)];
      out_[(j_ + 2)] = (te0[sbox[(u_ >>> 24 & 0xFF)] & 0xFF] ^ te1[sbox[(u_ >>> 16 & 0xFF)] & 0xFF] ^ te2[sbox[(u_ >>> 8 & 0xFF)] & 0xFF] ^ te3[sbox[(u_ & 0xFF)] & 0xFF]);
      u_ = w_[(k_ + 3)];
      out_[(j_ + 3)] = (te0[sbox[(u_ >>> 24 & 0xFF)] & 0xFF] ^ te1[sbox[(u_ >>> 16 & 0xFF)] & 0xFF] ^ te2[sbox[(u_ >>> 8 & 0xFF)] & 0xFF] ^ te3[sbox[(u_ & 0xFF)] & 0xFF]);
      j_ += 4;
      i++;
      k_ -= 4;
    }
    // k_ reaches 0 here, so the original key words come last.
    out_[j_] = w_[k_];
    out_[(j_ + 1)] = w_[(k_ + 1)];
    out_[(j_ + 2)] = w_[(k_ + 2)];
    out_[(j_ + 3)] = w_[(k_ + 3)];
    return out_;
  }
  
  static
  {
    // t1_ walks through the powers of 3 in GF(2^8), t2_ through the matching inverses
    byte t1_ = 1;
    byte t2_ = 1;
    while (true)
    {
      // Multiplies by 3: doubling, reduced with 0x1B on overflow, XOR the value.
      t1_ = (byte)(((t1_ & 0x80) != 0 ? 27 : 0) ^ (t1_ << 1 ^ t1_));
      byte s1_ = (byte)(t2_ ^ t2_ << 1);
      byte s2_ = (byte)(s1_ ^ s1_ << 2);
      byte s3_ = (byte)(s2_ ^ s2_ << 4);
      t2_ = (byte)(s3_ ^ ((s3_ & 0x80) != 0 ? 9 : 0));
      int r = t1_ & 0xFF;
      int x = t2_ & 0xFF;
      // Affine step: t2_ XOR its rotations by 1 to 4 bits, XOR 0x63. The loop ends when the powers
      // of 3 return to 1, after covering all 255 nonzero bytes.
      sbox[r] = 
        ((byte)(t2_ ^ 0x63 ^ (x << 1 | x >> 7) ^ (x << 2 | x >> 6) ^ (x << 3 | x >> 5) ^ (x >> 4 | x << 4)));
      if (r == 1) {
        break;
      }
    }
    // Zero has no inverse, so its entry is set to 0x63 directly.
    sbox[0] = 99;
    for (int i = 0; i < 256; i++)
    {
      int x = sbox[i] & 0xFF;
      invSbox[x] = ((byte)i);
      
      // Doubling in GF(2^8), reduced by 283 (0x11B) when the value reaches 256.
      int xtime = i << 1;
      if (xtime >= 256) {
        xtime ^= 283;
      }
      int xtime2 = xtime << 1;
      if (xtime2 >= 256) {
        xtime2 ^= 283;
      }
      int xtime3 = xtime2 << 1;
      if (xtime3 >= 256) {
        xtime3 ^= 283;
      }
      int W1_ = xtime3 ^ i;
      
      int W0_ = (xtime ^ xtime2 ^ xtime3) << 24 | W1_ << 16 | (W1_ ^ xtime2) << 8 | W1_ ^ xtime;
      te0[x] = W0_;
      te1[x] = (W0_ >>> 8 | W0_ << 24);
      te2[x] = (W0_ >>> 16 | W0_ << 16);
      te3[x] = (W0_ << 8 | W0_ >>> 24);
    }
    // rcon[0] is 0x01000000. Each later constant doubles, so after 0x80 come 0x1B and 0x36.
    rcon[0] = 16777216;
    int q_ = 1;
    for (int i = 1; i < 10; i++)
    {
      q_ <<= 1;
      if (q_ >= 256) {
        q_ ^= 283;
      }
      rcon[i] = q_ << 24;
    }
  }
}
