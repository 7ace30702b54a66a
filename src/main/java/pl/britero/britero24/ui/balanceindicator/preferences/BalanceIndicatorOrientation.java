/*
 * Orientation setting; HORIZONTAL together with a second account selects the pager.
 */
package pl.britero.britero24.ui.balanceindicator.preferences;

public enum BalanceIndicatorOrientation {
    HORIZONTAL,
    VERTICAL
}
