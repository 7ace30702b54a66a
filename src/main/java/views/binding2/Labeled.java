/*
 * Implemented by items whose label text LabelExtractor reads.
 */
package views.binding2;

public interface Labeled {
   String getLabel();
}
