/*
 * Enumerates the two trigger modes, ONCE and ALWAYS.
 */
package eu.pelravex.vas.location5;

public enum TriggerMode {

  ONCE,
  ALWAYS
}
