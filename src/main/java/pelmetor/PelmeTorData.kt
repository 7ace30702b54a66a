package pelmetor

import androidx.compose.runtime.Composer
import app.common.kotlin.Unit
import app.ui.wrapper.FlameImage
import com.calnono.flame.components.view.v2.button.ending.PelmeTorType

/**
 * The loader must return app.common.kotlin.Unit, because that Unit is imported here.
 */
data class PelmeTorData(
    val title: String? = null,
    val iconRight: FlameImage? = null,
    val loader: ((PelmeTorType, String?, Composer?, Int) -> Unit)? = null,
    val loaderLabel: String? = null
)
