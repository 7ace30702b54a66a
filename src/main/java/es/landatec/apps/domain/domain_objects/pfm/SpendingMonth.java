/*
 * Holds the figures for one month of spending: an amount, a percentage, a month label and a
 * separate label for accessibility, each read and replaced through a plain getter and setter with
 * no checks.
 */
package es.landatec.apps.domain.domain_objects.pfm;

import com.calnono.one.domain.model.common.AmountModel;

public class SpendingMonth {

    private AmountModel amount;

    private String month;

    private String monthNameForAccesibility;

    private float percentage;

    /**
     * The percentage is the second argument, ahead of both labels; no range is enforced on it, and
     * null amounts or labels are stored as given.
     */
    public SpendingMonth(AmountModel amount, float percentage, String month, String monthNameForAccesibility) {
        this.amount = amount;
        this.month = month;
        this.monthNameForAccesibility = monthNameForAccesibility;
        this.percentage = percentage;
    }

    public AmountModel getAmount() {
        return amount;
    }

    public String getMonth() {
        return month;
    }

    public String getMonthNameForAccesibility() {
        return monthNameForAccesibility;
    }

    public float getPercentage() {
        return percentage;
    }

    public void setAmount(AmountModel amount) {
        this.amount = amount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMonthNameForAccesibility(String monthNameForAccesibility) {
        this.monthNameForAccesibility = monthNameForAccesibility;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }
}
