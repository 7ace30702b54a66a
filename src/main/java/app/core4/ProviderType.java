/*
 * Two provider kinds; Single has ordinal 0 and Factory has ordinal 1, so reordering the constants
 * changes stored ordinals.
 */
package app.core4;

public enum ProviderType {
   Single,
   Factory;
}
