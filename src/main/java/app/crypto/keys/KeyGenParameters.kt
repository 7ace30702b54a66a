/*
 * Builds key generation settings from an alias and an AlgorithmParameterSpec kept in companion
 * fields. build() uses the secondary constructor, so the result always has keySize -1 and no
 * keystoreAlias. The value given to setAlias ends up as algorithm.
 */
package app.crypto.keys

import java.security.spec.AlgorithmParameterSpec

class KeyGenParameters private constructor(
	override val keySize: Int,
	override val algorithm: String?,
	private val keystoreAlias: String? = null,
	val keyGenParamSpecs: AlgorithmParameterSpec? = null,
) : KeyProps {

	private constructor(algorithm: String?, keyGenParamSpecs: AlgorithmParameterSpec?) : this(
		-1,
		algorithm,
		null,
		keyGenParamSpecs
	)

	// The companion acts as the builder; its state is shared by every caller
	companion object {
		private var defaultAlias: String? = null
		private var defaultParamSpec: AlgorithmParameterSpec? = null

		fun setAlias(algorithm: String?) = apply { defaultAlias = algorithm }
		fun setParamSpec(algorithmParamsSpec: AlgorithmParameterSpec?) =
			apply { defaultParamSpec = algorithmParamsSpec }

		// setParamSpec must be called with a non-null spec before this, or it throws. The fields
		// are not cleared afterwards, so a later build reuses earlier values unless they are
		// overwritten.
		fun build(): KeyGenParameters {
			if (defaultParamSpec == null) {
				throw IllegalArgumentException("AlgorithmParameterSpec must be provided")
			}
			return KeyGenParameters(
				algorithm = defaultAlias,
				keyGenParamSpecs = defaultParamSpec
			)
		}
	}
}
