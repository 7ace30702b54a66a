/*
 * Merges InputFilter2 and IndexSource into a single type with no added members.
 */
package crypto;

public interface TransformStream extends InputFilter2, IndexSource {
}
