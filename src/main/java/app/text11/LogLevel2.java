package app.text11;

/**
 * Declaration order fixes ordinal(); reordering changes any comparison or switch on it.
 */
public enum LogLevel2 {
  DEBUG,
  INFO,
  ERROR,
  NONE;
}
