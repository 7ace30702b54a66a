/*
 * Exposes a string code; codeMapper in Mappers reads it.
 */
package eu.pelravex.vas.matchers;

public interface HasCode {
    String getCode();
}
