package app.text11;

public final class BooleanConstants {

  /**
   * Holds the shared Boolean.TRUE instance rather than a newly boxed value.
   */
  public static final Boolean TRUE_FLAG = Boolean.TRUE;
}
