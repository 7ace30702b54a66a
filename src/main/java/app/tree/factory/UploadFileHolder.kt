/*
 * Holds one mutable upload listener, initially null, in a class annotated @AppScope.
 */
package app.tree.factory

import injection.config.AppScope
@AppScope
class UploadFileHolder : UploadFileListenerHolder {
    override var uploadFileListener: UploadFileListener? = null
}
