package app.text8;

import app.ui.annotation.FieldLabel;

/**
 * Nothing in this class assigns the fields. Each getter therefore returns null unless the fields
 * are set from outside, for example by reflection.
 */
public final class SessionTokens {
  @FieldLabel("\uffa3\ufff1\uffa4\uffc3\ufff9\ufff3\uffe6\uffc9\uffce\uffed\uffe9\uffef\uffd0\uffdd")
  private String accessToken;
  @FieldLabel("\uffaf\uffeb\uffb2\uffc2\ufff0\ufff8\uffd9\uffc5\uffd4\uffff\ufff8\ufff2\ufff6\uffd7\ufff6\uffd4\ufffd\uffe9")
  private String refreshToken;
  @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffda\uffed\uffef\ufff8")
  private String userName;

  public SessionTokens() {
  }

  /**
   * Getter tokena odświeżenia.
   *
   * @return token odświeżenia.
   */
  public final String getRefreshToken() {
    return refreshToken;
  }

  /**
   * Getter nazwy użytkownika.
   *
   * @return nazwa użytkownika.
   */
  public final String getUserName() {
    return userName;
  }

  /**
   * Getter tokena dostępu.
   *
   * @return token dostępu.
   */
  public final String getAccessToken() {
    return accessToken;
  }
}
