/*
 * Crypto modes, each with a short string code, and valueOfString maps a code back to its mode.
 */
package eu.pelravex.android.finance.security.cms;

public enum CryptoQueryMode {
  NONE("0"),
  ENCRYPT("E"),
  SIGN("S"),
  ENCRYPT_AND_SIGN("ES");

  String value;

  private CryptoQueryMode(String value) {
    this.value = value;
  }

  public String getValue() {
    return value;
  }

  public static CryptoQueryMode valueOfString(String value) {

    for (CryptoQueryMode mode : CryptoQueryMode.values()) {
      if (mode.value.equals(value)) {
        return mode;
      }
    }

    // An unknown or null code gives null here instead of throwing.
    return null;

  }

}
