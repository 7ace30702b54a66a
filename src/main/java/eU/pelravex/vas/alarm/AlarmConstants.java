/*
 * Empty final class with no members, fields or behavior.
 */
package eu.pelravex.vas.alarm;

public final class AlarmConstants {}
