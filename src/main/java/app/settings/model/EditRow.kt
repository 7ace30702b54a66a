/*
 * Combines the title, description and edit icon contracts into one row type.
 */
package app.settings.model

interface EditRow : TitledRow, DescribedRow, EditIconRow
