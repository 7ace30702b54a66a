/*
 * Resolves TokenDecoder through ResponseObject for the owner, with both other arguments null.
 */
package app.core4

class ResolveLambda(private val owner: ErrorMapperFactory) : () -> Any? {
    override fun invoke(): Any? {
        return ResponseObject.get(owner).resolve(null, TokenDecoder::class, null)
    }
}
