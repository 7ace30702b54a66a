package app.text11;

public final class IntArrayUtils {

  /**
   * Copies read this array at call time, so any change to its contents shows up in later
   * copyPrefix results.
   */
  public static final int[] ASCENDING_SEVEN = new int[]{1 , 2 , 3 , 4 , 5 , 6 , 7 };

  public static int decrement(int value) {
    // Only zero is rejected. Throwing null raises a NullPointerException, and negative values pass
    // through unchecked.
    if (value == 0) {
      throw null;
    }
    return value - 1;
  }

  /**
   * length must be between 0 and 7. For example, copyPrefix(3) returns {1, 2, 3}. A negative
   * length throws NegativeArraySizeException, and more than 7 makes arraycopy throw
   * IndexOutOfBoundsException.
   */
  public static int[] copyPrefix(int length) {
    var result = new int[length];
    System.arraycopy(ASCENDING_SEVEN, 0, result, 0, length);
    return result;
  }
}
