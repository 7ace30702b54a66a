/*
 * Empty type for the options that renderTimelinePage receives.
 */
package resources4

interface TimelineOptions
