/*
 * Declares ProductNavigator as an IdentifiableEntry with no members of its own.
 */
package garnorex

import identifiable.list.IdentifiableEntry

interface ProductNavigator : IdentifiableEntry
