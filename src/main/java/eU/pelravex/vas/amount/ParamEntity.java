/*
 * Identifiable entity carrying parameters and a linked id.
 */
package eu.pelravex.vas.amount;

import eu.pelravex.vas.matchers.Identifiable2;

public interface ParamEntity extends Parametrized, HasLinkedId, Identifiable2 {
}
