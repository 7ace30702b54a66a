package app.units

/**
 * Int-backed size value; its defaults are read from [SizeValues].
 */
@JvmInline
value class Sizes(val value: Int) {
    companion object {
        /**
         * Read through the getter on every access, so each call consults SizeValues.instance.
         */
        val smallSize: Int
            get() = SizeValues.instance.smallSize()

        val largeSize: Int
            get() = SizeValues.instance.largeSize()
    }
}
