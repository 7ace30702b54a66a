/*
 * Keeps a private map from string keys to instances, empty when constructed.
 */
package C60

class a_2(private val _koin: z60.a_2) {
    private val instances = HashMap<String, Any>()
}
