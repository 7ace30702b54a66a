/*
 * Decrypts an underlying stream in 8-byte blocks with a Feistel network and returns the plaintext
 * bytes. fillBuffer reads and decrypts a block only when position reaches 8, then reads one byte
 * ahead to learn whether that block was the last. For the last block, the count of padding bytes
 * to drop comes from its final byte. In mode 2, each decrypted block is XORed with the previous
 * ciphertext block, starting from the given IV. read, available and skip all get their bytes
 * through fillBuffer.
 */
package app.crypto3;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BlockInputStream
  extends FilterInputStream
{
  private final int rounds;
  /**
   * Integer.MAX_VALUE means no lookahead byte has been read yet; fillBuffer tests for the same
   * value written as 2147483647.
   */
  private int nextByte = Integer.MAX_VALUE;
  private int position;
  private int limit;
  private byte[] block;
  private byte[] iv;
  private byte[] b2;
  private KeySchedule keySchedule;
  private int[] output;
  private int mode;
  
  public final int read()
    throws IOException
  {
    fillBuffer();
    if (this.position >= this.limit) {
      return -1;
    }
    return this.block[(this.position++)] & 0xFF;
  }
  
  /**
   * If the data runs out partway, the call returns the number of bytes copied. With len_ 10 and 4
   * bytes left, i stops at offset_+4 and the call returns 10 - 6 = 4. It returns -1 only when
   * nothing was copied.
   */
  public final int read(byte[] buf_, int offset_, int len_)
    throws IOException
  {
    int len2_ = offset_ + len_;
    for (int i = offset_; i < len2_; i++)
    {
      fillBuffer();
      if (this.position >= this.limit)
      {
        if (i == offset_) {
          return -1;
        }
        return len_ - (len2_ - i);
      }
      buf_[i] = this.block[(this.position++)];
    }
    return len_;
  }
  
  public BlockInputStream(InputStream in_, int[] key_, byte[] iv_, int rounds_, boolean flag_, int mode_)
    throws IOException
  {
    super(in_);
    // Rounds are clamped to 3..16, so 20 becomes 16 and 1 becomes 3.
    this.rounds = Math.min(Math.max(rounds_, 3), 16);
    this.block = new byte[8];
    this.iv = new byte[8];
    this.b2 = new byte[8];
    this.output = new int[2];
    // position equal to 8 forces the first read to fetch and decrypt a block.
    this.position = 8;
    this.limit = 8;
    this.mode = mode_;
    if (this.mode == 2) {
      System.arraycopy(iv_, 0, this.iv, 0, 8);
    }
    this.keySchedule = new KeySchedule(key_, this.rounds, true, false);
  }
  
  private void decryptBuffer()
  {
    // mode 2 chains blocks: keep the ciphertext to serve as the next block's IV
    if (this.mode == 2) {
      System.arraycopy(this.block, 0, this.b2, 0, this.block.length);
    }
    // The bytes are packed big-endian. Masking each shifted byte removes the sign extension of
    // Java bytes.
    int a = 
      (this.block[0] << 24 & 0xFF000000) + 
      (this.block[1] << 16 & 0xFF0000) + 
      (this.block[2] << 8 & 0xFF00) + (this.block[3] & 0xFF);
    int b_ = 
      (this.block[4] << 24 & 0xFF000000) + 
      (this.block[5] << 16 & 0xFF0000) + 
      (this.block[6] << 8 & 0xFF00) + (this.block[7] & 0xFF);
    // FeistelRounds returns the two halves swapped in output.
    FeistelRounds.rounds(a, b_, false, this.rounds, this.keySchedule.subkeys, this.keySchedule.sBoxes, this.output);
    a = this.output[0];
    b_ = this.output[1];
    this.block[0] = ((byte)(a >> 24));
    this.block[1] = ((byte)(a >> 16));
    this.block[2] = ((byte)(a >> 8));
    this.block[3] = ((byte)a);
    this.block[4] = ((byte)(b_ >> 24));
    this.block[5] = ((byte)(b_ >> 16));
    this.block[6] = ((byte)(b_ >> 8));
    this.block[7] = ((byte)b_);
    if (this.mode == 2)
    {
      for (int i = 0; i < 8; i++) {
        this.block[i] = ((byte)(this.block[i] ^ this.iv[i]));
      }
      // The saved ciphertext becomes the IV for the next block.
      System.arraycopy(this.b2, 0, this.iv, 0, this.b2.length);
    }
  }
  
  private int fillBuffer()
    throws IOException
  {
    if (this.nextByte == 2147483647) {
      this.nextByte = this.in.read();
    }
    if (this.position == 8)
    {
      // Every block must start with the lookahead byte; an end of stream at a block boundary
      // throws.
      this.block[0] = ((byte)this.nextByte);
      if (this.nextByte < 0) {
        throw new IllegalStateException("unexpected block size");
      }
      int n_ = 1;
      do
      {
        // A single read may return fewer bytes than asked, so the loop continues until 8 bytes
        // arrive or the stream ends. A short block throws.
        int n2_ = this.in.read(this.block, n_, 8 - n_);
        if (n2_ <= 0) {
          break;
        }
        n_ += n2_;
      } while (n_ < 8);
      if (n_ < 8) {
        throw new IllegalStateException("unexpected block size");
      }
      decryptBuffer();
      this.nextByte = this.in.read();
      this.position = 0;
      // the last byte of the final block holds the padding length
      if (this.nextByte < 0) {
        // A final byte of 3 leaves limit at 5. Values above 8 are rejected.
        int pad_ = this.block[7] & 0xFF;
        if (pad_ > 8) {
          throw new IllegalStateException("invalid padding length");
        }
        this.limit = (8 - pad_);
      } else {
        this.limit = 8;
      }
    }
    return this.limit;
  }
  
  public final int available()
    throws IOException
  {
    fillBuffer();
    return this.limit - this.position;
  }
  
  public final boolean markSupported()
  {
    return false;
  }
  
  /**
   * Skips by reading one byte at a time, so each skipped byte is decrypted too.
   */
  public final long skip(long n_)
    throws IOException
  {
    long i = 0L;
    while ((i < n_) && (read() != -1)) {
      i += 1L;
    }
    return i;
  }
}
