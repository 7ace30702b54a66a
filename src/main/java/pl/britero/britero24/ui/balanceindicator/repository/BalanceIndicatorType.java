/*
 * Two indicator kinds: an amount or a percentage value.
 */
package pl.britero.britero24.ui.balanceindicator.repository;

public enum BalanceIndicatorType {

    AMOUNT,
    PERCENTAGE;

}
