/*
 * Combines the title, description and arrow icon contracts into one row type.
 */
package app.settings.model

interface ArrowRow : TitledRow, DescribedRow, ArrowIconRow
