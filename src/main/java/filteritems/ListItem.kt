/*
 * Base for list rows; the id from Identifiable drives item matching in diffs.
 */
package filteritems

import com.calnono.one.domain.common.id.Identifiable

interface ListItem : Identifiable
