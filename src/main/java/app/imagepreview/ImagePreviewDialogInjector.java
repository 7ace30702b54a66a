/*
 * Sets the dependencies of an image preview dialog fragment by writing each one straight into the
 * matching field of a given fragment instance, with one static method per dependency, so the calls
 * can come in any order.
 */
package app.imagepreview;

import com.zennotor.vcc.android.components.chat.files.preview.PreviewCacheManager;
import com.zennotor.vcc.android.view.imageview.fragment.ImagePreviewDialogFragment;
import com.zennotor.vcc.shared.business.file.FilesManager;
import com.zennotor.vcc.shared.configuration.IStyleProvider;
import com.zennotor.vcc.shared.configuration.ITextResourcesProvider;

import injection2.Marker2;

public final class ImagePreviewDialogInjector implements Marker2<ImagePreviewDialogFragment> {
    /**
     * A null receiver throws NullPointerException; a null arg is stored unchanged and overwrites
     * any earlier value, as in the three setters below.
     */
    public static void injectFilesManager(ImagePreviewDialogFragment receiver, FilesManager arg) {
        receiver.filesManager = arg;
    }

    public static void injectPreviewCacheManager(ImagePreviewDialogFragment receiver, PreviewCacheManager arg) {
        receiver.previewCacheManager = arg;
    }

    public static void injectStyleProvider(ImagePreviewDialogFragment receiver, IStyleProvider arg) {
        receiver.styleProvider = arg;
    }

    public static void injectTextResourcesProvider(ImagePreviewDialogFragment receiver, ITextResourcesProvider arg) {
        receiver.textResourcesProvider = arg;
    }
}
