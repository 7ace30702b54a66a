/*
 * Anvil binds this class as the AppScope RenlaVioHandler, and onRenlaVio opens RenlaVioActivity
 * from the injected context.
 */
package app.factory

import android.content.Context
import android.content.Intent
import app.renlavio.RenlaVioHandler
import com.calnono.one.pl.renlavio.ui.RenlaVioActivity
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
@AppScope
@ContributesBinding(scope = AppScope::class)
class RenlaVioNavigator(private val context: Context) : RenlaVioHandler {

    override fun onRenlaVio() {
        with(context) {
            startActivity(Intent(context, RenlaVioActivity::class.java).apply {
                // Android honours CLEAR_TASK only together with NEW_TASK. Here it wipes the
                // existing task, so RenlaVioActivity becomes its only screen.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}
