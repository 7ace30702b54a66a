package app.text11;

import app.ui.annotation.FieldLabel;
import java.util.LinkedHashMap;
import java.util.Map;

public final class EventData {

  @FieldLabel("\uffa0")
  private final String id;

  @FieldLabel("\uffaa")
  private final String description;

  @FieldLabel("\uffbd")
  private final boolean silent;

  @FieldLabel("\uffab\ufff3")
  private final String detail;

  @FieldLabel("\uffab")
  private final Exception cause;

  @FieldLabel("\uffba")
  private final long timestamp;

  @FieldLabel("\uffbe")
  private final Map<String, String> extras;

  /**
   * Bits of defaultsMask pick defaults: 8 nulls detail, 16 nulls cause, 64 nulls extras, and 32
   * stamps the current time, otherwise timestamp is 0. Mask 40 keeps cause and extras, drops
   * detail and sets the time.
   */
  public EventData(String id, String description, boolean silent, String detail, Exception cause, LinkedHashMap extras, int defaultsMask) {
    this(id, description, silent, (defaultsMask & 8) != 0 ? null : detail, (defaultsMask & 16) != 0 ? null : cause, (defaultsMask & 32) != 0 ? System.currentTimeMillis() : 0L, (defaultsMask & 64) != 0 ? null : extras);
  }

  public final String getDescription() {
    return this.description;
  }

  /**
   * Silent events always return null, even with a detail; otherwise detail wins over the built-in
   * fallback text.
   */
  public final String getMessage() {
    if (this.silent) {
      return null;
    }
    if (this.detail != null) {
      return this.detail;
    }
    return StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new TextTableThree().toString()));
  }

  public final Exception getCause() {
    return this.cause;
  }

  public final long getTimestamp() {
    return this.timestamp;
  }

  public final String getId() {
    return this.id;
  }

  public final boolean isSilent() {
    return this.silent;
  }

  public final Map<String, String> getExtras() {
    return this.extras;
  }

  public EventData(String id, String description, boolean silent, String detail, Exception cause, long timestamp, Map<String, String> extras) {
    this.id = id;
    this.description = description;
    this.silent = silent;
    this.detail = detail;
    this.cause = cause;
    this.timestamp = timestamp;
    this.extras = extras;
  }
}
