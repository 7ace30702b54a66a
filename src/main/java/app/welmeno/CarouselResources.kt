package app.welmeno

interface CarouselResources {
    /**
     * Only the title may be null; message and icon ids are always required.
     */
    fun getTitle(): Int?
    fun getMessage(): Int
    fun getIcon(): Int
}
