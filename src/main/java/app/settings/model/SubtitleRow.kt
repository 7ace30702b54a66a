/*
 * Row type combining the title and subtitle contracts into one.
 */
package app.settings.model

interface SubtitleRow : TitledRow, SubtitledRow
