/*
 * Models the rows of a transaction-detail screen as a sealed hierarchy of seven item kinds, each a
 * ShareableItem that overrides shareableText. Only TelbeRexStandardItem and TelbeRexStatusItem
 * take constructor arguments, and they forward their tag to the base testTag. The other five pass
 * null to the base and keep their tag in a field of their own. Every kind writes equals, hashCode
 * and toString by hand in the data-class pattern: equals checks identity, then the exact subclass,
 * then fields in order, and hashCode folds fields together with the multiplier 31.
 */
package app.card.transactiondetail

import kotlin.Unit as u_2
import kotlin.jvm.functions.Function0 as a_2
import app.cards.tags.TitleSubtitle
import share.ShareableItem
import com.calnono.flame.components.view.text.TagType
import com.calnono.one.domain.common.manager.datetime.DatePattern
import java.util.Date

/**
 * Because the class is sealed, a when over it can be exhaustive by listing the seven nested kinds
 * without an else. This base testTag is what equality reads for Standard and Status items; for
 * every other kind it is null.
 */
internal sealed class TelbeRexItem constructor(public val testTag: TitleSubtitle?) :
    ShareableItem {
    /**
     * Takes a title resource id plus two optional description sources, the text description and
     * descriptionRes, and keeps and compares both. shareableText defaults to an empty string
     * instead of null.
     */
    public class TelbeRexStandardItem constructor(
        public val title: Int,
        public val testTag2: TitleSubtitle?,
        public val description: CharSequence? = null,
        public val descriptionRes: Int? = null,
        public override val shareableText: String = "",
        private val contentDescription: CharSequence? = null,
    ) : TelbeRexItem(testTag = testTag2) {
        /**
         * Compares the base testTag, not testTag2; the two hold the same reference because the
         * constructor forwards testTag2 upward. contentDescription is private but still counts
         * toward equality.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is app.card.transactiondetail.TelbeRexItem.TelbeRexStandardItem) {
                return false
            }

            if (this.title != other.title) {
                return false
            }

            if (this.testTag != other.testTag) {
                return false
            }

            // CharSequence equality follows the runtime type's equals, so a String and a different
            // CharSequence with the same characters may compare unequal.
            if (this.description != other.description) {
                return false
            }

            if (this.descriptionRes != other.descriptionRes) {
                return false
            }

            if (this.shareableText != other.shareableText) {
                return false
            }

            if (this.contentDescription != other.contentDescription) {
                return false
            }

            return true
        }

        /**
         * Null fields contribute 0 through Kotlin's Any?.hashCode(), and the Int title contributes
         * its own value. Example: title 2, shareableText "a" and everything else null gives 2,
         * then 62, 1922, 59582, 1847139 and finally 57261309. Large values wrap silently on Int
         * overflow.
         */
        public override fun hashCode(): Int = 
            (((((title.hashCode() * 31 + testTag.hashCode()) * 31 + description.hashCode()) * 31
                    + descriptionRes.hashCode()) * 31 + shareableText.hashCode()) * 31 +
                    contentDescription.hashCode())
        /**
         * The label reads TelbeRexItem, not the subclass name.
         */
        public override fun toString(): String = 
            "TelbeRexItem(title=" + title + ", testTag=" + testTag + ", description=" +
                    description + ", descriptionRes=" + descriptionRes + ", shareableText=" +
                    shareableText + ", contentDescription=" + contentDescription + ")"
    }

    /**
     * Takes no constructor arguments, and its fields start at null. The base testTag is null, so
     * this kind's own tag lives only in the private testTag3.
     */
    public class TelbeRexLinkItem protected constructor() :
        TelbeRexItem(testTag = null) {
        public val description: String? = null

        private val testTag3: TitleSubtitle? = null

        public val action: a_2<u_2>? = null

        public override val shareableText: String? = null

        /**
         * Equality covers description, testTag3 and shareableText; action is not compared.
         */
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is app.card.transactiondetail.TelbeRexItem.TelbeRexLinkItem) {
                return false
            }

            if (this.description != other.description) {
                return false
            }

            if (this.testTag3 != other.testTag3) {
                return false
            }

            if (this.shareableText != other.shareableText) {
                return false
            }

            return true
        }

        /**
         * Folds description, testTag3, action and shareableText in that order, each step
         * multiplying the running value by 31.
         */
        public override fun hashCode(): Int = 
            (((description!!.hashCode() * 31 + testTag3.hashCode()) * 31 + action!!.hashCode()) * 31 +
                    shareableText!!.hashCode())
        /**
         * Prints testTag3 under the label testTag.
         */
        public override fun toString(): String = 
            "TelbeRexLinkItem(description=" + description + ", testTag=" + testTag3 +
                    ", action=" + action + ", shareableText=" + shareableText + ")"
    }

    /**
     * Pairs a title resource id with a java.util.Date and a DatePattern. The fields start at 0 or
     * null, and there are no constructor parameters to set them.
     */
    public class TelbeRexDateItem protected constructor() :
        TelbeRexItem(testTag = null) {
        public val title: Int = 0

        public val date: Date? = null

        public val format: DatePattern? = null

        private val testTag2: TitleSubtitle? = null

        public override val shareableText: String? = null

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is app.card.transactiondetail.TelbeRexItem.TelbeRexDateItem) {
                return false
            }

            if (this.title != other.title) {
                return false
            }

            // Date equality compares the millisecond instant, so two separate Date objects for the
            // same moment match.
            if (this.date != other.date) {
                return false
            }

            if (this.format != other.format) {
                return false
            }

            if (this.testTag2 != other.testTag2) {
                return false
            }

            if (this.shareableText != other.shareableText) {
                return false
            }

            return true
        }

        public override fun hashCode(): Int = 
            ((((title.hashCode() * 31 + date!!.hashCode()) * 31 + format!!.hashCode()) * 31 +
                    testTag2.hashCode()) * 31 + shareableText!!.hashCode())
        public override fun toString(): String = 
            "TelbeRexDateItem(title=" + title + ", date=" + date + ", format=" + format +
                    ", testTag=" + testTag2 + ", shareableText=" + shareableText + ")"
    }

    /**
     * Carries a title, a description, an icon given both as an Int resource id and as a String
     * tag, and a private testTag2. All six fields take part in equals.
     */
    public class TelbeRexIconItem protected constructor() :
        TelbeRexItem(testTag = null) {
        public val title: Int = 0

        public val description: CharSequence? = null

        public val iconRes: Int? = null

        public val iconTag: String? = null

        private val testTag2: TitleSubtitle? = null

        public override val shareableText: String? = null

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is app.card.transactiondetail.TelbeRexItem.TelbeRexIconItem) {
                return false
            }

            if (this.title != other.title) {
                return false
            }

            if (this.description != other.description) {
                return false
            }

            if (this.iconRes != other.iconRes) {
                return false
            }

            if (this.iconTag != other.iconTag) {
                return false
            }

            if (this.testTag2 != other.testTag2) {
                return false
            }

            if (this.shareableText != other.shareableText) {
                return false
            }

            return true
        }

        /**
         * Folds the six fields in the same order equals checks them; a null description, iconRes,
         * iconTag or testTag2 contributes 0 at its step.
         */
        public override fun hashCode(): Int = 
            (((((title.hashCode() * 31 + description.hashCode()) * 31 + iconRes.hashCode()) * 31 +
                    iconTag.hashCode()) * 31 + testTag2.hashCode()) * 31 + shareableText!!.hashCode())
        public override fun toString(): String = 
            "TelbeRexIconItem(title=" + title + ", description=" + description +
                    ", iconRes=" + iconRes + ", iconTag=" + iconTag + ", testTag=" + testTag2 +
                    ", shareableText=" + shareableText + ")"
    }

    /**
     * Holds only a title id, a tag and shareableText. Unlike the other argument-less kinds, its
     * testTag2 is public.
     */
    public class TelbeRexSubHeaderItem protected constructor() :
        TelbeRexItem(testTag = null) {
        public val title: Int = 0

        public val testTag2: TitleSubtitle? = null

        public override val shareableText: String? = null

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is app.card.transactiondetail.TelbeRexItem.TelbeRexSubHeaderItem) {
                return false
            }

            if (this.title != other.title) {
                return false
            }

            if (this.testTag2 != other.testTag2) {
                return false
            }

            if (this.shareableText != other.shareableText) {
                return false
            }

            return true
        }

        public override fun hashCode(): Int = 
            ((title.hashCode() * 31 + testTag2.hashCode()) * 31 + shareableText!!.hashCode())
        /**
         * Prints testTag2 under the label testTag, matching the naming used by the other kinds'
         * output.
         */
        public override fun toString(): String = 
            "TelbeRexSubHeaderItem(title=" + title + ", testTag=" + testTag2 +
                    ", shareableText=" + shareableText + ")"
    }

    /**
     * Groups a title, description and contentDescription with an optional no-argument callback in
     * action. Its tag is kept in the private testTag2 while the base testTag stays null.
     */
    public class TelbeRexTooltipItem protected constructor() :
        TelbeRexItem(testTag = null) {
        public val title: Int = 0

        public val description: CharSequence? = null

        private val testTag2: TitleSubtitle? = null

        public val action: a_2<u_2>? = null

        public override val shareableText: String? = null

        public val contentDescription: CharSequence? = null

        // Title and action take no part in equality.
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is app.card.transactiondetail.TelbeRexItem.TelbeRexTooltipItem) {
                return false
            }

            if (this.description != other.description) {
                return false
            }

            if (this.testTag2 != other.testTag2) {
                return false
            }

            if (this.shareableText != other.shareableText) {
                return false
            }

            if (this.contentDescription != other.contentDescription) {
                return false
            }

            return true
        }

        /**
         * Folds exactly the four fields that equals compares, so equal tooltip items hash alike;
         * each null field adds 0 at its step.
         */
        public override fun hashCode(): Int = 
            (((description.hashCode() * 31 + testTag2.hashCode()) * 31 +
                    shareableText.hashCode()) * 31 + contentDescription.hashCode())
        /**
         * Unlike equals and hashCode, the printed form includes title and action.
         */
        public override fun toString(): String = 
            "TelbeRexTooltipItem(title=" + title + ", description=" + description +
                    ", testTag=" + testTag2 + ", action=" + action + ", shareableText=" + shareableText +
                    ", contentDescription=" + contentDescription + ")"
    }

    /**
     * Needs every argument except shareableText. Here contentDescription is a non-null String,
     * unlike the nullable CharSequence of the other kinds. The private testTag2 is forwarded to
     * the base testTag.
     */
    public class TelbeRexStatusItem constructor(
        public val title: Int,
        public val status: Int,
        public val oneTagViewState: TagType,
        private val testTag2: TitleSubtitle?,
        public override val shareableText: String = "",
        public val contentDescription: String,
    ) : TelbeRexItem(testTag = testTag2) {
        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is app.card.transactiondetail.TelbeRexItem.TelbeRexStatusItem) {
                return false
            }

            if (this.title != other.title) {
                return false
            }

            if (this.status != other.status) {
                return false
            }

            if (this.oneTagViewState != other.oneTagViewState) {
                return false
            }

            // Reads the base testTag, which holds the forwarded testTag2.
            if (this.testTag != other.testTag) {
                return false
            }

            if (this.shareableText != other.shareableText) {
                return false
            }

            if (this.contentDescription != other.contentDescription) {
                return false
            }

            return true
        }

        /**
         * Folds title, status, oneTagViewState, testTag, shareableText and contentDescription in
         * that order, matching the fields equals compares.
         */
        public override fun hashCode(): Int = 
            (((((title.hashCode() * 31 + status.hashCode()) * 31 + oneTagViewState.hashCode()) *
                    31 + testTag.hashCode()) * 31 + shareableText.hashCode()) * 31 +
                    contentDescription.hashCode())
        /**
         * Prints the base testTag, so the private testTag2 value appears under that label.
         */
        public override fun toString(): String = 
            "TelbeRexStatusItem(title=" + title + ", status=" + status +
                    ", oneTagViewState=" + oneTagViewState + ", testTag=" + testTag + ", shareableText=" +
                    shareableText + ", contentDescription=" + contentDescription + ")"
    }
}
