package app.text11;

final class ResourceKeysKt {
  private static final O20.i_2 fallbackLazy;
  
  private static final O20.i_2 primaryLazy;
  
  static {
    primaryLazy = kotlin.c_2.a(PrimaryNameInitializer.INSTANCE);
    fallbackLazy = kotlin.c_2.a(FallbackNameInitializer.INSTANCE);
  }
  
  /**
   * The held value is cast to String; any other type throws ClassCastException.
   */
  public static final String getFallbackName() {
    return (String) fallbackLazy.getValue();
  }
  
  public static final String getPrimaryName() {
    return (String) primaryLazy.getValue();
  }
  
}
