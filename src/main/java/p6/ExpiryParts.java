package p6;

/**
 * A card expiry date split into its parts, as ExpirationDate.parse reads them from the BCD bytes
 * (two-digit year, month, day).
 */
public final class ExpiryParts {
    private final int year;
    private final int month;
    private final int day;

    public ExpiryParts(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /** The parts in the order the card stores them, two digits each: YY-MM-DD. */
    public String toDateString() {
        return String.format(java.util.Locale.ROOT, "%02d-%02d-%02d", year, month, day);
    }
}
