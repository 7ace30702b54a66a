package app.text11;

final class ConstantTextThree 
{
  @Override
  public final String toString() {
    byte[] buff = new byte[] {
        (byte) 3420, (byte) 117, (byte) 358, (byte) 470276710, (byte) 56, (byte) 8129382, (byte) 210495068,
        (byte) 6261, (byte) 1126, (byte) 1858150, (byte) 12388, (byte) 1892, (byte) 16296284, (byte) 17731445,
        (byte) 4710, (byte) 2393446, (byte) 12862265, (byte) 227122, (byte) 26242652, (byte) 185849717,
        (byte) 5048422, (byte) 102, (byte) 613, (byte) 3891, (byte) 604, (byte) 365497973, (byte) 870,
        (byte) 20462950, (byte) 10339, (byte) 1331, (byte) 26972, (byte) 8053, (byte) 4454, (byte) 3359334,
        (byte) 40548, (byte) 208947 };
    // No charset is passed, so the bytes are read with the platform default and the text can
    // differ between platforms.
    return new String(buff);
  }
}
