/*
 * Two non-null Int values; CarouselResources adds icon and allows a null title.
 */
package app.welmeno

interface CarouselTextIds {
    val title: Int
    val message: Int
}
