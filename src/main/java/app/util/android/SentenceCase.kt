package app.util.android

/** StringUtils2.toSentenceCase as an extension, the form its callers write. */
fun String?.toSentenceCase(): String? = StringUtils2.toSentenceCase(this)
