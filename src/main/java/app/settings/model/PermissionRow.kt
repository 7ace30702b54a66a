/*
 * Permission row type combining the title, subtitle and switch contracts.
 */
package app.settings.model

interface PermissionRow : TitledRow, SubtitledRow, SwitchItem
