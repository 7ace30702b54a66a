/*
 * Picks the string resource for each ownership type and loads it as an AnnotatedString through
 * StringLoader. The `when` has no else branch, so a new ownership type needs its own resource
 * before the code compiles.
 */
package ownership

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.calnono.one.gp.domain.common.model.GpOwnershipTypeModel
import com.calnono.one.ui.compose.text.stringloader.StringLoader
import resources.ResourceIds

@Composable
fun ownershipTypeLabel(model: GpOwnershipTypeModel): AnnotatedString = StringLoader.getString(
    resId = when (model) {
        GpOwnershipTypeModel.ALL -> ResourceIds.ownershipTypeAll
        GpOwnershipTypeModel.OWNER -> ResourceIds.ownershipTypeOwner
        GpOwnershipTypeModel.AUTHORISED -> ResourceIds.ownershipTypeAuthorised
        GpOwnershipTypeModel.REPRESENTATIVE -> ResourceIds.ownershipTypeRepresentative
    }
)
