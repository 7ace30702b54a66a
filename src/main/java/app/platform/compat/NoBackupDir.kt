/*
 * Returns the app's no-backup files directory through a static, Java-callable wrapper.
 */
package app.platform.compat

import android.content.Context
import annotations.MethodMarker
import java.io.File

object NoBackupDir {
    @JvmStatic
    @MethodMarker
    fun getNoBackupDir(context: Context): File? = context.getNoBackupFilesDir()
}
