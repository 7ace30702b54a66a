/*
 * Contract with a single method, getLabel, that returns a String chosen by the implementer.
 */
package app.core4;

public interface Labeled {
    String getLabel();
}
