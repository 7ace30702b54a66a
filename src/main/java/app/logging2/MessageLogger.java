/*
 * A single-method sink for text messages. ActivityMetricsLogger implements it by forwarding each
 * message to MetricsReporter.
 */
package app.logging2;

public interface MessageLogger {
  void log(String message);
}
