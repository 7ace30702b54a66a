/*
 * Names the two conditions that block mobile payment: tap and pay unavailable, or an incompatible
 * system.
 */
package pl.britero.britero24.ui.hostcardemulator.action;

public enum UnavailabilityReason {

    TAP_AND_PAY_UNAVAILABLE,
    SYSTEM_INCOMPATIBLE;
}
