/*
 * Combines NamedItem and HasText without adding members; the id and name extractors read the
 * values it inherits.
 */
package eu.pelravex.vas.location7;

import eu.pelravex.vas.matchers.HasText;
import eu.pelravex.vas.matchers.NamedItem;

public interface LocationSummary extends NamedItem, HasText
{
}
