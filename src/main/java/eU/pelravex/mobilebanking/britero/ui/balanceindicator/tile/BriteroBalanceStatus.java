/*
 * Turns a numeric status string into a balance status: "0" gives Off, "1" gives On, and "2" or any
 * other integer gives Disabled.
 */
package eu.pelravex.mobilebanking.britero.ui.balanceindicator.tile;

public enum BriteroBalanceStatus {
    On, Off, Disabled;

    public static BriteroBalanceStatus fromString(String value) {
        // Integer.parseInt throws NumberFormatException on null or non-numeric input such as "on".
        int integerValue = Integer.parseInt(value);
        BriteroBalanceStatus status;
        switch (integerValue) {
            case 0:
                status = Off;
                break;
            case 1:
                status = On;
                break;
            case 2:
                status = Disabled;
                break;
            default:
                status = Disabled;
        }
        return status;
    }
}
