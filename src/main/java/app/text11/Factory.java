package app.text11;

public final class Factory {

  /**
   * Returns a new ArgumentBundle on every call; nothing is shared or cached.
   */
  public static final ArgumentBundle create() {
    return new ArgumentBundle();
  }
}
