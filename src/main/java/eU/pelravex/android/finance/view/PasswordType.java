/*
 * Chooses which keyboard input type PasswordView sets.
 */
package eu.pelravex.android.finance.view;

public enum PasswordType {
    NUMBER,
    TEXT
}
