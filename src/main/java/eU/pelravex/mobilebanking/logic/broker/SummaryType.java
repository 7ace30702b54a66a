package eu.pelravex.mobilebanking.logic.broker;

/**
 * The type of a summary.
 */
public enum SummaryType {

    /** A summary found in the unit-view. */
    UNIT,

    /** A summary found in the summary-view. */
    SUMMARY
}
