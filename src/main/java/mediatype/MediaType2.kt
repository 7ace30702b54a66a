/*
 * Closed set of media kinds a URL resolves to, with NullType for a missing URL.
 */
package mediatype

sealed interface MediaType2 {
    object ImageType : MediaType2
    object VideoType : MediaType2
    object GifType : MediaType2
    object NullType : MediaType2
}
