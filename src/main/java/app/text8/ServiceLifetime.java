/*
 * Two lifetime kinds, Single and Factory, with no fields or behavior.
 */
package app.text8;

public enum ServiceLifetime {
    Single,
    Factory,
}
