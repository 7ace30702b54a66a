/*
 * Builds image URLs and an accessibility description for cards and banks. The interface declares
 * the operations together with the dependencies they use: imageManager, stringLoader and config.
 * CardImageProviderDefaults holds the logic as functions that take the provider instance.
 * CardImageProviderImpl is bound as a singleton through Anvil and forwards each override to those
 * functions, passing itself. Every path is relative and is turned into a full URL by
 * imageManager.toAbsoluteUrl.
 */
package app.images

import app.activity.result.ColorRes
import app.resources5.LocalizedStrings
import com.calnono.one.domain.type.cards.CardImageSizeModel
import com.calnono.one.presentation.accessibility.BankLogoModel
import com.calnono.one.presentation.manager.image.ImageManager
import com.squareup.anvil.annotations.ContributesBinding
import currency.format.CurrencyFormatOptions
import javax.inject.Inject
import javax.inject.Singleton

interface CardImageProvider {
    fun getCardImageUrl(id: String, size: CardImageSizeModel): String
    fun getPfmCardImageUrl(bankId: String): String
    fun getPfmBankImageUrl(bankId: String): String
    fun getSizeSuffix(size: CardImageSizeModel): String
    fun getDescriptionResId(code: CharSequence): Int?
    fun getBankLogoDescription(bankId: String, bankName: String): String?

    val config: CurrencyFormatOptions
    val imageManager: ImageManager
    val stringLoader: LocalizedStrings

    object CardImageProviderDefaults {
        /**
         * The size suffix goes between the id and ".png". For example, id "123" with MINIATURE
         * gives "RWD/tarjetas/123m.png", and with NORMAL gives "RWD/tarjetas/123.png".
         */
        fun getCardImageUrl(instance: CardImageProvider, id: String, imageSize: CardImageSizeModel): String =
            instance.imageManager.toAbsoluteUrl("RWD/tarjetas/$id${instance.getSizeSuffix(imageSize)}.png")

        /**
         * Here the entity code is used as returned, while getPfmBankImageUrl lowercases it. For
         * example, code "AB" and id "7" give "RWD/tarjetas/pfm/AB_7.png" here but
         * "RWD/entidades/pfm/ab_7.png" there.
         */
        fun getPfmCardImageUrl(instance: CardImageProvider, totalId: String): String =
            instance.imageManager.toAbsoluteUrl("RWD/tarjetas/pfm/${instance.config.entityCode()}_$totalId.png")

        fun getPfmBankImageUrl(instance: CardImageProvider, totalId: String): String =
            instance.imageManager.toAbsoluteUrl("RWD/entidades/pfm/${instance.config.entityCode().lowercase()}_${totalId}.png")

        /**
         * The when has no else branch, so it compiles only while these three cases cover
         * CardImageSizeModel. Adding a value means mapping it here.
         */
        fun getSizeSuffix(imageSize: CardImageSizeModel) = when (imageSize) {
            CardImageSizeModel.MINIATURE -> "m"
            CardImageSizeModel.NORMAL -> ""
            CardImageSizeModel.LARGE -> "L"
        }

        // The same description is returned for every code
        fun getDescriptionResId(instance: CardImageProvider, code: CharSequence): Int? {
            return ColorRes.cardImageDescription
        }

        /**
         * BankLogoModel is looked up by bankId. The result is null when that model has no
         * description; otherwise it is the localized string for that resource id.
         */
        fun getBankLogoDescription(instance: CardImageProvider, bankId: String, bankName: String): String? {
            val descriptionResId = BankLogoModel.fromCodBank(bankId).logoDescription
            return when {
                descriptionResId != null -> instance.stringLoader.getString(descriptionResId!!).toString()
                else -> null
            }
        }
    }

    /**
     * Each override only delegates to CardImageProviderDefaults, passing this instance.
     */
    @ContributesBinding(Singleton::class)
    class CardImageProviderImpl @Inject constructor(
        override val imageManager: ImageManager,
        override val stringLoader: LocalizedStrings,
        override val config: CurrencyFormatOptions
    ) : CardImageProvider {
        override fun getCardImageUrl(id: String, size: CardImageSizeModel): String {
            return CardImageProviderDefaults.getCardImageUrl(this, id, size)
        }

        override fun getPfmCardImageUrl(bankId: String): String {
            return CardImageProviderDefaults.getPfmCardImageUrl(this, bankId)
        }

        override fun getPfmBankImageUrl(bankId: String): String {
            return CardImageProviderDefaults.getPfmBankImageUrl(this, bankId)
        }

        override fun getSizeSuffix(size: CardImageSizeModel): String {
            return CardImageProviderDefaults.getSizeSuffix(size)
        }

        override fun getDescriptionResId(code: CharSequence): Int? {
            return CardImageProviderDefaults.getDescriptionResId(this, code)
        }

        override fun getBankLogoDescription(bankId: String, bankName: String): String? {
            return CardImageProviderDefaults.getBankLogoDescription(this, bankId, bankName)
        }
    }
}
