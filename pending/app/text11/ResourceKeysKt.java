package app.text11;

final class ResourceKeysKt {
  private static final kotlin.Lazy fallbackLazy;
  
  private static final kotlin.Lazy primaryLazy;
  
  static {
    primaryLazy = kotlin.LazyKt.lazy(PrimaryNameInitializer.INSTANCE);
    fallbackLazy = kotlin.LazyKt.lazy(FallbackNameInitializer.INSTANCE);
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
