/*
 * Holds an 8-by-256 byte table and uses it in permute to combine the low 32 bits of two values
 * nibble by nibble. readFrom replaces the table, and equals and hashCode compare it by content.
 */
package app.crypto3;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class ByteTable
  implements DataReadable, Serializable
{
  private byte[][] table = null;
  
  public ByteTable()
  {
    this.table = new byte[8][256];
  }
  
  public boolean equals(Object val_)
  {
    if (val_ == null) {
      return false;
    }
    if (getClass() != val_.getClass()) {
      return false;
    }
    
    ByteTable val2_ = (ByteTable)val_;
    if (!Arrays.deepEquals(this.table, val2_.table)) {
      return false;
    }
    return true;
  }
  
  public void readFrom(ObjectReader in_)
    throws IOException
  {
    this.table = ((byte[][])in_.readArray(byte[][].class));
  }
  
  public int hashCode()
  {
    return Arrays.deepHashCode(this.table) + 371;
  }
  
  // Each nibble pair (one from val_, one from sub_) selects a byte from its row of the table
  public final long permute(long val_, long sub_)
  {
    byte[][] permut_ = this.table;
    long ret_ = 0L;
    for (int i = 0; i < 8; i++)
    {
      int index_ = i << 2;
      // For i = 1 with val_ nibble 0xA and sub_ nibble 0x3, the index is 0xA3. The byte read from
      // row 1 is shifted to bit 4 and ORed into the result.
      long permutIndex_ = (val_ >>> index_ & 0xF) << 4 | sub_ >>> index_ & 0xF;
      byte permutVal_ = permut_[i][((int)permutIndex_)];
      ret_ |= ((long)permutVal_ << index_);
    }
    return ret_;
  }
}
