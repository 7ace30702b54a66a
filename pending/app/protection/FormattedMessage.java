/*
 * Defines a ThreatEvent whose path is always empty and whose subclasses build message text from
 * string arguments.
 */
package app.protection;

public abstract class FormattedMessage extends ThreatEvent {
   @Override
   public final String getPath() {
      return "";
   }

   public abstract String buildMessage(String... args);
}
