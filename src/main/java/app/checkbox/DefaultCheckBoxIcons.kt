/*
 * Provides the interface's default icons unchanged and serves as the builder's fallback.
 */
package app.checkbox

public object DefaultCheckBoxIcons : CheckBoxIcons
