/*
 * Supplies the PluralStrings instance that string lookups go through.
 */
package eu.pelravex.vas.strings;

public interface StringsProvider {

    PluralStrings strings();
}
