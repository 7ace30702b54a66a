/*
 * A single boolean check that callers use as a gate, as LongValueSender does before it delivers.
 */
package eu.pelravex.vas.query;

public interface Conditional {
    boolean check();
}
