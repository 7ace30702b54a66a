/*
 * Transforms one 16-byte block entirely through lookup tables that readFrom loads. An input layer
 * maps each byte to a 16-byte value and folds the sixteen values into one block with mixers[0].
 * Nine rounds then follow: each round looks up every byte in tablesA, reading positions in shifted
 * order, and recombines each column of four positions with two TripleMixer calls and tablesB. An
 * output layer repeats the lookup and fold with subkeyLookups[1] and mixers[1]. The encrypting
 * flag chooses the shift order and whether the weakRound_/weakShift_ lookup applies, and
 * processBlock overwrites and returns the block it is given.
 */
package app.crypto3;

import java.io.IOException;
import java.util.Arrays;

public class BlockCipher
  implements DataReadable
{
  /**
   * Entry i names the input byte read for position i. Rows 4-7, 8-11 and 12-15 rotate left by one,
   * two and three places, so position 4 reads byte 5.
   */
  private static int[] encryptShift = { 0, 1, 2, 3, 5, 6, 7, 4, 10, 11, 8, 9, 15, 12, 13, 14 };
  /**
   * Inverse of encryptShift: rows rotate right by one, two and three places, so position 5 reads
   * byte 4, undoing encryptShift's move of byte 5 to position 4.
   */
  private static int[] decryptShift = { 0, 1, 2, 3, 7, 4, 5, 6, 10, 11, 8, 9, 13, 14, 15, 12 };
  /**
   * Index 0 serves the input layer and index 1 the output layer. Each BlockTable maps an unsigned
   * byte value to a 16-byte block.
   */
  public BlockTable[][] subkeyLookups = new BlockTable[2][16];
  public NodeArray[] mixers = new NodeArray[2];
  public LongTable[][] tablesA = new LongTable[10][16];
  public LongTable[][] tablesB = new LongTable[10][16];
  /**
   * Round r uses entries 2g and 2g+1 for column g, so each row needs eight mixers.
   */
  public TripleMixer[][] mixFunctions = new TripleMixer[10][8];
  public boolean encrypting = true;
  
  public void readFrom(ObjectReader in_)
    throws IOException
  {
    // The fields are read in a fixed order, and the stream must list them in that same order.
    this.subkeyLookups = ((BlockTable[][])in_.readArray(BlockTable[][].class));
    this.mixers = ((NodeArray[])in_.readArray(NodeArray[].class));
    this.tablesA = ((LongTable[][])in_.readArray(LongTable[][].class));
    this.tablesB = ((LongTable[][])in_.readArray(LongTable[][].class));
    this.mixFunctions = ((TripleMixer[][])in_.readArray(TripleMixer[][].class));
    this.encrypting = in_.readBoolean();
  }
  
  public final ByteMatrix processBlock(ByteMatrix block_, int weakRound_, int weakShift_)
  {
    // Scratch slots reused by every round: slot i holds the 32-bit lookup for position i and is
    // overwritten on each pass.
    FourByteBlock[] subKeyBlocks_ = new FourByteBlock[16];
    ByteMatrix[] matrixColumn_ = new ByteMatrix[16];
    for (int i = 0; i < 16; i++)
    {
      subKeyBlocks_[i] = new FourByteBlock();
      matrixColumn_[i] = new ByteMatrix();
    }
    for (int i = 0; i < 16; i++)
    {
      ByteMatrix col_ = matrixColumn_[i];
      BlockTable subkeyLookup_ = this.subkeyLookups[0][i];
      byte dataByte_ = block_.byteAt(i);
      // The byte is masked to 0..255 before indexing, so byte -1 selects entry 255.
      byte[] sub_ = subkeyLookup_.blocks[(dataByte_ & 0xFF)].getBytes();
      System.arraycopy(sub_, 0, col_.bytes, 0, 16);
    }
    NodeArray mixTree_ = this.mixers[0];
    // The fold leaves its result in matrixColumn_[0], which becomes the new block.
    NodeArray.transform(mixTree_.nodes, matrixColumn_);
    System.arraycopy(matrixColumn_[0].getBytes(), 0, block_.bytes, 0, 16);
    int r = 0;
    while (r < 9)
    {
      for (int i2_ = 0; i2_ < 16; i2_++)
      {
        // when decrypting, one chosen byte of one round is looked up inverted
        boolean weak_ = (!encrypting) && (r == weakRound_) && (i2_ == weakShift_);
        FourByteBlock slot_ = subKeyBlocks_[i2_];
        LongTable longBox_ = this.tablesA[r][i2_];
        int[] shiftTable_ = encrypting ? encryptShift : decryptShift;
        int offset_ = shiftTable_[i2_];
        byte dataByte_ = block_.byteAt(offset_);
        // For the weak byte the index is mirrored: value 0x10 reads entry 239 instead of 16.
        long perm_ = weak_ ? longBox_.values[(255 - (dataByte_ & 0xFF))] : longBox_.values[(dataByte_ & 0xFF)];
        // Only the low 32 bits of the table value are kept, stored little-endian.
        LittleEndian.writeUnsignedInt(slot_.bytes, perm_);
      }
      // Column g1 covers positions g1, g1+4, g1+8 and g1+12, so g1 = 1 works on 1, 5, 9 and 13.
      for (int g1 = 0; g1 < 4; g1++)
      {
        FourByteBlock fb_ = subKeyBlocks_[g1];
        TripleMixer[] rowFuncs_ = this.mixFunctions[r];
        int g2 = g1 + 4;
        int g3 = g1 + 8;
        int g4 = g1 + 12;
        TripleMixer func_ = rowFuncs_[(g1 * 2)];
        long mixA_ = LittleEndian.readUnsignedInt(fb_.getBytes());
        long mixB_ = LittleEndian.readUnsignedInt(subKeyBlocks_[g2].getBytes());
        long mixC_ = LittleEndian.readUnsignedInt(subKeyBlocks_[g3].getBytes());
        long mixD_ = LittleEndian.readUnsignedInt(subKeyBlocks_[g4].getBytes());
        long mixed_ = func_.mix(mixA_, mixB_, mixC_, mixD_);
        LittleEndian.writeUnsignedInt(fb_.bytes, mixed_);
        // Each byte of the mixed value indexes the tablesB entry of one position. Slot g1 is
        // written last, after its bytes 1 to 3 have been read.
        byte[] rawBlock_ = subKeyBlocks_[g1].getBytes();
        LongTable tab_ = this.tablesB[r][g4];
        long v_ = tab_.values[(rawBlock_[3] & 0xFF)];
        LittleEndian.writeUnsignedInt(subKeyBlocks_[g4].bytes, v_);
        tab_ = this.tablesB[r][g3];
        v_ = tab_.values[(rawBlock_[2] & 0xFF)];
        LittleEndian.writeUnsignedInt(subKeyBlocks_[g3].bytes, v_);
        tab_ = this.tablesB[r][g2];
        v_ = tab_.values[(rawBlock_[1] & 0xFF)];
        LittleEndian.writeUnsignedInt(subKeyBlocks_[g2].bytes, v_);
        tab_ = this.tablesB[r][g1];
        v_ = tab_.values[(rawBlock_[0] & 0xFF)];
        LittleEndian.writeUnsignedInt(subKeyBlocks_[g1].bytes, v_);
        
        mixed_ = rowFuncs_[(g1 * 2 + 1)].mix(
          LittleEndian.readUnsignedInt(subKeyBlocks_[g1].getBytes()), 
          LittleEndian.readUnsignedInt(subKeyBlocks_[g2].getBytes()), 
          LittleEndian.readUnsignedInt(subKeyBlocks_[g3].getBytes()), 
          LittleEndian.readUnsignedInt(subKeyBlocks_[g4].getBytes()));
        LittleEndian.writeUnsignedInt(subKeyBlocks_[g1].bytes, mixed_);
        
        // Bytes 0 to 3 of the second mix become the block bytes at the column's four positions.
        rawBlock_ = subKeyBlocks_[g1].getBytes();
        
        block_.bytes[g1] = rawBlock_[0];
        block_.bytes[g2] = rawBlock_[1];
        block_.bytes[g3] = rawBlock_[2];
        block_.bytes[g4] = rawBlock_[3];
      }
      r++;
    }
    // The output layer reads bytes through the same shift table as the rounds.
    for (int i1 = 0; i1 < 16; i1++)
    {
      ByteMatrix col_ = matrixColumn_[i1];
      BlockTable subkeyLookup_ = this.subkeyLookups[1][i1];
      int[] shiftTable_ = this.encrypting ? encryptShift : decryptShift;
      int g1 = shiftTable_[i1];
      byte dataByte_ = block_.byteAt(g1);
      byte[] sub_ = subkeyLookup_.blocks[(dataByte_ & 0xFF)].getBytes();
      System.arraycopy(sub_, 0, col_.bytes, 0, 16);
    }
    mixTree_ = this.mixers[1];
    NodeArray.transform(mixTree_.nodes, matrixColumn_);
    System.arraycopy(matrixColumn_[0].getBytes(), 0, block_.bytes, 0, 16);
    return block_;
  }
  
  /**
   * Two ciphers are equal only when every table, every mixer and the encrypting flag match element
   * by element.
   */
  public boolean equals(Object val_)
  {
    if (val_ == null) {
      return false;
    }
    if (getClass() != val_.getClass()) {
      return false;
    }
    BlockCipher val2_ = (BlockCipher)val_;
    if (!Arrays.deepEquals(this.subkeyLookups, val2_.subkeyLookups)) {
      return false;
    }
    if (!Arrays.deepEquals(this.mixers, val2_.mixers)) {
      return false;
    }
    if (!Arrays.deepEquals(this.tablesA, val2_.tablesA)) {
      return false;
    }
    if (!Arrays.deepEquals(this.tablesB, val2_.tablesB)) {
      return false;
    }
    if (!Arrays.deepEquals(this.mixFunctions, val2_.mixFunctions)) {
      return false;
    }
    if (this.encrypting != val2_.encrypting) {
      return false;
    }
    return true;
  }
  
  public int hashCode()
  {
    int result_ = 7;
    result_ = 89 * result_ + Arrays.deepHashCode(this.subkeyLookups);
    result_ = 89 * result_ + Arrays.deepHashCode(this.mixers);
    result_ = 89 * result_ + Arrays.deepHashCode(this.tablesA);
    result_ = 89 * result_ + Arrays.deepHashCode(this.tablesB);
    result_ = 89 * result_ + Arrays.deepHashCode(this.mixFunctions);
    result_ = 89 * result_ + (this.encrypting ? 1 : 0);
    return result_;
  }
}
