package app.bills.tags

/**
 * All defaults end in an underscore, as do the header, item, offers and period tags, while the
 * more-about, banner and zenredex tags do not. Being a data class, instances with equal tags
 * compare equal, and copy() overrides one tag while keeping the rest.
 */
data class GarvoVanMerchantDetailItem(
    val avatarView: CharSequence = "merchantDetailCardAvatarView_",
    val name: CharSequence = "merchantDetailCardName_",
    val type: CharSequence = "merchantDetailCardType_",
    val lastPaymentLabel: CharSequence = "merchantDetailCardLastPaymentLabel_",
    val totalAmountMonth: CharSequence = "merchantDetailCardTotalAmountMonth_",
    val spendingYearLabel: CharSequence = "merchantDetailCardLabelSpendingYear_",
    val alertView: CharSequence = "merchantDetailCardMerchantAlertView_",
    val lastPaymentItemLabel: CharSequence = "merchantDetailCardLastPaymentItemLabel_",
    val notificationView: CharSequence = "merchantDetailCardNotificationView_",
    val nextPaymentLabel: CharSequence = "merchantDetailCardLabelNextPayment_",
    val nextPaymentIcon: CharSequence = "merchantDetailCardIconNextPayment_",
    val nextPaymentDate: CharSequence = "merchantDetailCardDateNextPayment_",
    val periodicityLabel: CharSequence = "merchantDetailCardLabelPeriodicity_",
    val periodicitySubscribe: CharSequence = "merchantDetailCardSubscribePeriodicity_",
    val paymentMethodLabel: CharSequence = "merchantDetailCardLabelPaymentMethod_",
    val cardImage0: CharSequence = "merchantDetailCardImage0_",
    val cardImage1: CharSequence = "merchantDetailCardImage1_",
    val moreNumberLabel: CharSequence = "merchantDetailCardLabelMoreNumber_",
    val clickMoreImage: CharSequence = "merchantDetailCardImageClickMore_",
    /* Specific tags for subscribe */
    val subscribeTypeLabel: CharSequence = "merchantDetailCardLabelTypeSubscribe_",
    val subscribeType: CharSequence = "merchantDetailCardTypeSubscribe_",
    val clickMoreSubscriptionImage: CharSequence = "merchantDetailCardImageClickMoreSubscription_",
    val subscribedSinceLabel: CharSequence = "merchantDetailCardLabelSubscribedSince_"
)
