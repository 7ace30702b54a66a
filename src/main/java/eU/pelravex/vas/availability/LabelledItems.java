/*
 * Provides a list of label strings.
 */
package eu.pelravex.vas.availability;

import java.util.List;

public interface LabelledItems {
  List<String> getLabels();
}
