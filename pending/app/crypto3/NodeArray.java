/*
 * Holds 15 SBoxCipher nodes arranged as a four-level binary tree that folds sixteen ByteMatrix
 * values into one. readFrom replaces the nodes, and equals and hashCode compare them element by
 * element.
 */
package app.crypto3;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class NodeArray
  implements DataReadable, Serializable
{
  public SBoxCipher[] nodes = new SBoxCipher[15];
  
  public NodeArray()
  {
    for (int i = 0; i < 15; i++) {
      this.nodes[i] = new SBoxCipher();
    }
  }
  
  // Combines the 16 values pairwise in a binary tree of 15 nodes; the result ends up in vals_[0]
  public static ByteMatrix transform(SBoxCipher[] nodes_, ByteMatrix[] vals_)
  {
    int h_ = 0;
    for (int i = 0; i < 4; i++)
    {
      // The four levels have 8, 4, 2 and 1 nodes, with gaps of 1, 2, 4 and 8 between paired
      // values. Level 0 pairs 2j with 2j+1, and level 1 pairs 0 with 2, 4 with 6 and so on. Nodes
      // 0-7, 8-11, 12-13 and 14 serve the levels in order. Each substitute call must leave the
      // pair's result in its first argument, because later levels and the return read only those
      // slots.
      int levelSize_ = 1 << 3 - i;
      int gap_ = 1 << i;
      for (int j = 0; j < levelSize_; j++)
      {
        SBoxCipher node_ = nodes_[(h_ + j)];
        int src_ = j * 2 * gap_;
        int target_ = src_ + gap_;
        node_.substitute(vals_[src_], vals_[target_]);
      }
      h_ += levelSize_;
    }
    return vals_[0];
  }
  
  public boolean equals(Object val_)
  {
    if (val_ == null) {
      return false;
    }
    if (getClass() != val_.getClass()) {
      return false;
    }
    NodeArray val2_ = (NodeArray)val_;
    if (!Arrays.deepEquals(this.nodes, val2_.nodes)) {
      return false;
    }
    return true;
  }
  
  public void readFrom(ObjectReader in_)
    throws IOException
  {
    this.nodes = ((SBoxCipher[])in_.readArray(SBoxCipher[].class));
  }
  
  public int hashCode()
  {
    return Arrays.deepHashCode(this.nodes) + 201;
  }
}
