/*
 * A 256-entry table of long values indexed by an unsigned byte, filled by readFrom and compared by
 * content.
 */
package app.crypto3;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class LongTable
  implements DataReadable, Serializable
{
  /**
   * processBlock keeps only the low 32 bits of each value it reads from here.
   */
  public long[] values = new long[256];
  
  public boolean equals(Object val_)
  {
    if (val_ == null) {
      return false;
    }
    if (getClass() != val_.getClass()) {
      return false;
    }
    LongTable val2_ = (LongTable)val_;
    if (!Arrays.equals(this.values, val2_.values)) {
      return false;
    }
    return true;
  }
  
  public void readFrom(ObjectReader in_)
    throws IOException
  {
    this.values = ((long[])in_.readArray(long[].class));
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(this.values) + 291;
  }
}
