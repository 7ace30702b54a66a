package app.text11;

import app.ui.annotation.FieldLabel;

/**
 * label is private with no setter here, so it stays null unless set reflectively.
 */
public final class ConfigLabelHolder {
  @FieldLabel("\uffbd\ufff7\uffa1\uffc4\ufff0\ufff2\uffe4\uffce\uffd6\ufff0\uffc5\ufff5\uffff\uffd6")
  private String label;
}
