package app.imagepicker

import app.resources.ids.PhotoPicker
import app.resources.ids.PhotoPickerListener

/**
 * Configuración del diálogo de selección de imágenes.
 *
 * Contiene las opciones específicas para cámara y galería,
 * así como los callbacks que se ejecutan según la acción del usuario.
 */
public class ImagePickerDialogConfig(

    /** Configuración específica para captura desde cámara */
    public val imagePickerCamera: PhotoPicker,

    /** Configuración específica para selección desde galería */
    public val imagePickerGallery: PhotoPicker,

    /** Listener para manejar el resultado del picker */
    public val listener: PhotoPickerListener,

    /** Callback ejecutado al seleccionar cámara */
    public val onCameraSelected: (() -> Unit)? = null,

    /** Callback ejecutado al seleccionar galería */
    public val onGallerySelected: (() -> Unit)? = null,

    /** Callback ejecutado al cancelar la operación */
    public val onCancel: (() -> Unit)? = null,
)
