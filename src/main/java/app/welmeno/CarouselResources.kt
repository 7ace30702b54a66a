/*
 * Three Int values; only title may be null, unlike in CarouselTextIds.
 */
package app.welmeno

interface CarouselResources {
    val title: Int?
    val message: Int
    val icon: Int
}
