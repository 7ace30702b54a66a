/*
 * Holds a nullable picker media type that starts at Default, and offers a Builder that copies its
 * chosen value into a new holder.
 */
package activity.result

import picker.MediaPicker.Default
import picker.MediaPicker.MediaType

class MediaTypeHolder {

  class Builder {
    private var mediaType: MediaType? = Default

    fun setMediaType(mediaType: MediaType?): Builder {
      this.mediaType = mediaType
      return this
    }

    fun build(): MediaTypeHolder {
      val result: MediaTypeHolder = MediaTypeHolder()
      result.mediaType = mediaType
      return result
    }
  }

  var mediaType: MediaType? = Default
}
