/*
 * Immutable holder of fifteen final settings fields, each annotated with a FieldLabel string and
 * assigned only by the full constructor. The two shorter constructors chain into the full one, so
 * an instance made with no arguments has every field null.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class SettingsHolder2 {
   @FieldLabel("\uffb4\ufff7\uffb6\uffe9\ufffa\ufff2\uffc8")
   private final char[] apiKey;
   @FieldLabel("\uffa2\uffff\uffb5\uffde\uffdb\ufff7\uffc0\uffc9")
   private final char[] apiSecret;
   @FieldLabel("\uffaf\ufffa\uffa2\uffc3\uffe1\uffff\uffc2\uffc2\uffd6\ufff2\uffca\ufff2\ufffc\uffd5\uffd1")
   private final char[] endpoint;
   /**
    * Boxed Integer and Boolean are used here rather than int and boolean so that these fields can
    * hold null, which the all-null constructor depends on.
    */
   @FieldLabel("\uffad\ufff1\uffb3\uffc4\uffe1\uffe4\uffd4\uffe5\uffd3")
   private final Integer retryCount;
   @FieldLabel("\uffad\ufff7\uffb2\uffd3")
   private final char[] userId;
   @FieldLabel("\uffb8\uffff\uffb2\uffe4\ufffa")
   private final char[] deviceId;
   @FieldLabel("\uffad\ufff1\uffab\uffda\ufff4\ufff8\uffd4\uffe2\uffd6\ufff3\uffe9")
   private final char[] appVersion;
   @FieldLabel("\uffa7\uffed\uff95\uffc2\ufffc\uffe6\uffdd\uffc5\uffd9\ufff9")
   private final Boolean debugFlag;
   @FieldLabel("\uffa0\uffeb\uffab\uffc8\ufff0\uffe4")
   private final char[] locale;
   @FieldLabel("\uffa8\ufff7\uffb4\uffd9\uffe1\uffd8\uffcc\uffc1\uffd2")
   private final char[] region;
   @FieldLabel("\uffa7\uffed\uff84\uffc3\ufff9\ufffa\uffc4\uffc2\uffd0")
   private final Boolean secureFlag;
   @FieldLabel("\uffbe\uffec\uffa9\uffdc\ufffc\ufff8\uffce\uffc9")
   private final char[] token;
   @FieldLabel("\uffbd\uffea\uffb4\uffcf\ufff0\uffe2")
   private final char[] refreshToken;
   @FieldLabel("\uffaa\ufff7\uffb5\uffde\uffe7\uffff\uffce\uffd8")
   private final char[] sessionId;
   @FieldLabel("\uffaf\uffee\uffa7\uffd8\uffe1\ufffb\uffc8\uffc2\uffc3")
   private final char[] signature;

   /**
    * Delegates to the int constructor with 0, which then passes null for all fifteen fields.
    */
   public SettingsHolder2() {
      this(0);
   }

   /**
    * The int argument is never read, so any value, whether 0 or 42, produces the same all-null
    * instance.
    */
   public SettingsHolder2(int ignored) {
      this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
   }

   /**
    * Stores each argument as given. Arrays are kept by reference, so if a caller changes an array
    * after passing it in, this holder sees the change; a null argument is stored as null.
    */
   public SettingsHolder2(char[] apiKey, char[] apiSecret, char[] endpoint, Integer retryCount, char[] userId, char[] deviceId, char[] appVersion, Boolean debugFlag, char[] locale, char[] region, Boolean secureFlag, char[] token, char[] refreshToken, char[] sessionId, char[] signature) {
      this.apiKey = apiKey;
      this.apiSecret = apiSecret;
      this.endpoint = endpoint;
      this.retryCount = retryCount;
      this.userId = userId;
      this.deviceId = deviceId;
      this.appVersion = appVersion;
      this.debugFlag = debugFlag;
      this.locale = locale;
      this.region = region;
      this.secureFlag = secureFlag;
      this.token = token;
      this.refreshToken = refreshToken;
      this.sessionId = sessionId;
      this.signature = signature;
   }
}
