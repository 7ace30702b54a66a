/*
 * Indicator status; each value selects one of the fragment's three layouts.
 */
package pl.britero.britero24.ui.balanceindicator.repository;

public enum BalanceIndicatorStatus {

    DISABLED,
    ENABLED,
    UNAVAILABLE;
}
