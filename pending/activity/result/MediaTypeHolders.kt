/*
 * Wraps the builder so callers get a holder for a media type in one call.
 */
package activity.result

import picker.MediaPicker.MediaType

fun create(mediaType: MediaType?): MediaTypeHolder {
  return MediaTypeHolder.Builder().setMediaType(mediaType).build()
}
