/*
 * Marker type that combines the validation source and rule source contracts into one.
 */
package eu.pelravex.vas.order4;

import app.validation3.RuleSource;
import validation.ValidationSource;

public interface ParkingItemsSource extends ValidationSource, RuleSource {
}
