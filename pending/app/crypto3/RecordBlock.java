/*
 * RecordBlock is a BlockDigest that keeps eight 64-bit words, seedA through seedH. reset sets them
 * to fixed starting constants, and writeTo emits them as a 64-byte result. copy and the byte-array
 * constructor let the state be duplicated or restored through the superclass's save and restore
 * support.
 */
package app.crypto3;

public final class RecordBlock extends BlockDigest {


  public RecordBlock() {
    super();
  }

  @Override
  public String describe() {
    return TextCodec.asString(TextCodec.decode(new RecordBlockLabel().toString()));
  }

  @Override
  public int getLength() {
    return blockSize;
  }

  @Override
  public byte[] toByteArray() {
    // The buffer is sized by stateSize() so that saveState fills it exactly.
    final byte[] result = new byte[stateSize()];
    super.saveState(result);
    return result;
  }

  private RecordBlock(RecordBlock b) {
    super(b);
  }

  private RecordBlock(byte[] b) {
    restoreState(b);
  }

  @Override
  public int writeTo(byte outOff[], int outPos) {
    // finish() runs before the words are packed, and reset() runs after, so the same instance
    // starts over from the fixed constants for the next input.
    finish();
    // The eight words are written at offsets 0, 8, up to 56 from outPos, so outOff needs at least
    // outPos + 64 bytes.
    Packing.putLong(seedA, outOff, outPos);
    Packing.putLong(seedB, outOff, outPos + 8);
    Packing.putLong(seedC, outOff, outPos + 16);
    Packing.putLong(seedD, outOff, outPos + 24);
    Packing.putLong(seedE, outOff, outPos + 32);
    Packing.putLong(seedF, outOff, outPos + 40);
    Packing.putLong(seedG, outOff, outPos + 48);
    Packing.putLong(seedH, outOff, outPos + 56);
    reset();
    return blockSize;
  }

  @Override
  public void reset() {
    super.reset();
    // These constants are the starting state for every new input.
    seedA = 7640891576956012808L;
    seedB = -4942790177534073029L;
    seedC = 4354685564936845355L;
    seedD = -6534734903238641935L;
    seedE = 5840696475078001361L;
    seedF = -7276294671716946913L;
    seedG = 2270897969802886507L;
    seedH = 6620516959819538809L;
  }

  @Override
  public Restorable copy() {
    return new RecordBlock(this);
  }

  @Override
  public final void restoreFrom(Restorable other) {
    // The cast means other must be a RecordBlock, or a ClassCastException is thrown.
    copyFrom((RecordBlock) other);
  }

  /**
   * 64 bytes is eight words of eight bytes each; getLength and writeTo both report this value.
   */
  private static final int blockSize = 64;

}
