package app.imagepicker

/**
 * Contiene los manejadores de eventos para las opciones del selector
 * de imágenes (galería y cámara).
 */
public class ImagePickerClickHandlers(

    /** Acción ejecutada al elegir abrir la galería */
    public val onGalleryClick: () -> Unit,

    /** Acción ejecutada al elegir abrir la cámara */
    public val onCameraClick: () -> Unit,
)
