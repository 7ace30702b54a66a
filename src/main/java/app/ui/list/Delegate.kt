/*
 * Empty marker interface for objects passed to a DelegatingView.
 */
package app.ui.list

interface Delegate {}
