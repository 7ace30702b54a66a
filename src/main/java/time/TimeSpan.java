package time;

/**
 * A span of time read in whole minutes (declared nowhere; written from its one reader,
 * TaxiValueExtractors.getMinutes, whose caller treats a missing value as 0).
 */
public interface TimeSpan {
    Integer getMinutes();
}
