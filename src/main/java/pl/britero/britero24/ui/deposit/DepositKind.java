/*
 * Two deposit kinds: one renewing and one not.
 */
package pl.britero.britero24.ui.deposit;

public enum DepositKind {
    NOT_RENEWABLE, RENEWABLE;
}
