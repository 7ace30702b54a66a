package app.text11;

import app.ui.annotation.FieldLabel;

/**
 * Fields are private and have no setters here, so values arrive only through reflection or stay
 * null.
 */
public final class CardUpdate {

  @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\ufff8\uffd8\ufff5\uffe9\ufff5\uffd0\uffdd")
  private String title;

  @FieldLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5")
  private String statusCode;

  @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffd3\uffd5\uffdc\uffde\uffec\ufff5")
  private String summary;

  @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb\uffda\uffcc\uffdf\uffc3\uffd8\uffe3\uffee\uffeb\ufffd\uffdc\uffdc\ufff0\ufff8\uffe8")
  private String details;

  @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\uffe5\uffd9\uffed\ufff8\uffe9\uffec\uffd4\uffd0\uffd5\uffed\uffc9\uffe3\uffce\uffdf\uffe5\uffec\uffee\uffc5\uffda\uffa0\uff8a\uffff\uffb2\uffcf")
  private String subtitle;

  @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\uffe5\uffd9\uffed\ufff8\uffe9\uffec\uffd4\uffd0\uffd5\uffed\uffc0\ufffa\uffcd\uffc2\uffd1\uffe2\uffef\uffde\ufff1\uffa7\uffa9\ufff7\uffb2\uffd9")
  private String label;

  @FieldLabel("\uffbe\uffec\uffa9\uffce\uffe0\ufff5\uffd9\uffef\uffd8\ufff0\uffea\ufff2\ufffe")
  private CardToken meta;

  @FieldLabel("\uffa3\ufffa\uffa3\uffd9\uffc1\ufff9\uffc6\uffc9\uffd9\uffd7\uffe2\ufffd\ufff6")
  private SecretHolder3 icon;

  /**
   * Returns the title field; the summary field is returned by getSummaryText.
   */
  public final String getSummary() {
    return this.title;
  }

  /**
   * Returns the subtitle field, not title.
   */
  public final String getTitle() {
    return this.subtitle;
  }

  public final CardToken getMeta() {
    return this.meta;
  }

  public final String getSummaryText() {
    return this.summary;
  }

  public final String getDetails() {
    return this.details;
  }

  /**
   * Parsed from statusCode by CardState2.fromCode on every call; the result is not stored.
   */
  public final CardState2 getStatus() {
    return CardState2.fromCode(this.statusCode);
  }

  public final String getLabel() {
    return this.label;
  }
}
