/*
 * Holds twenty-two strings, each made by its own provider singleton the first time its Lazy is
 * read, plus an int defaultCode. Getters hand out the Lazy itself rather than the string, so a
 * caller such as reportError in CardWalletListener decides when the value is built by calling
 * getValue and casting the result to String.
 */
package app.text11;

public final class MessageRegistry {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant: each read loads the field at run time and first triggers class initialization,
     * which creates all the Lazy objects but computes none of their strings.
     */
    public static final int defaultCode;
    /**
     * LazyKt.lazy with only an initializer uses the synchronized mode, so each string is computed
     * at most once even if several threads read it first together, unlike the NONE lazies in
     * CardWalletListener.
     */
    private static final kotlin.Lazy<String> messageOne = kotlin.LazyKt.lazy(MessageOneProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageTwo = kotlin.LazyKt.lazy(MessageTwoProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageThree = kotlin.LazyKt.lazy(ProvideDeviceIdFactory.INSTANCE);
    private static final kotlin.Lazy<String> messageFour = kotlin.LazyKt.lazy(MessageFourProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageFive = kotlin.LazyKt.lazy(HashedIdentifierProvider.instance);
    private static final kotlin.Lazy<String> messageSix = kotlin.LazyKt.lazy(JsonParserFactory.INSTANCE);
    private static final kotlin.Lazy<String> messageSeven = kotlin.LazyKt.lazy(DeviceIdHashProvider.instance);
    private static final kotlin.Lazy<String> messageEight = kotlin.LazyKt.lazy(MessageEightProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageNine = kotlin.LazyKt.lazy(ErrorMessageSupplier.instance);
    private static final kotlin.Lazy<String> messageTen = kotlin.LazyKt.lazy(ProvideFDeviceIdFactory.INSTANCE);
    private static final kotlin.Lazy<String> messageEleven = kotlin.LazyKt.lazy(MessageElevenProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageTwelve = kotlin.LazyKt.lazy(DefaultCacheKeyProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageThirteen = kotlin.LazyKt.lazy(ComponentDescriptionProvider.instance);
    private static final kotlin.Lazy<String> messageFourteen = kotlin.LazyKt.lazy(MessageFourteenProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageFifteen = kotlin.LazyKt.lazy(ConstantProviderB.INSTANCE);
    private static final kotlin.Lazy<String> messageSixteen = kotlin.LazyKt.lazy(ConstantProviderA.INSTANCE);
    private static final kotlin.Lazy<String> messageSeventeen = kotlin.LazyKt.lazy(ContentStringProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageEighteen = kotlin.LazyKt.lazy(ConstantProviderC.INSTANCE);
    private static final kotlin.Lazy<String> messageNineteen = kotlin.LazyKt.lazy(ConstantProviderD.INSTANCE);
    private static final kotlin.Lazy<String> messageTwenty = kotlin.LazyKt.lazy(MessageTwentyProvider.INSTANCE);
    private static final kotlin.Lazy<String> messageTwentyOne = kotlin.LazyKt.lazy(CurrencyFactory.INSTANCE);
    private static final kotlin.Lazy<String> messageTwentyTwo = kotlin.LazyKt.lazy(ConstantProviderE.INSTANCE);

    static {
        defaultCode = 0;
    }

    /**
     * The return type is the raw Lazy, so getValue yields Object and callers must cast it to
     * String themselves.
     */
    public static final kotlin.Lazy getMessageFifteen() {
        return messageFifteen;
    }

    public static final kotlin.Lazy getMessageSixteen() {
        return messageSixteen;
    }

    public static final kotlin.Lazy getMessageEighteen() {
        return messageEighteen;
    }

    public static final kotlin.Lazy getMessageSeventeen() {
        return messageSeventeen;
    }

    public static final kotlin.Lazy getMessageTwenty() {
        return messageTwenty;
    }

    public static final kotlin.Lazy getMessageThirteen() {
        return messageThirteen;
    }

    public static final kotlin.Lazy getMessageThree() {
        return messageThree;
    }

    public static final kotlin.Lazy getMessageTen() {
        return messageTen;
    }

    public static final kotlin.Lazy getMessageTwelve() {
        return messageTwelve;
    }

    public static final kotlin.Lazy getMessageEleven() {
        return messageEleven;
    }

    public static final kotlin.Lazy getMessageFour() {
        return messageFour;
    }

    public static final kotlin.Lazy getMessageTwo() {
        return messageTwo;
    }

    public static final kotlin.Lazy getMessageSix() {
        return messageSix;
    }

    public static final kotlin.Lazy getMessageFive() {
        return messageFive;
    }

    public static final kotlin.Lazy getMessageSeven() {
        return messageSeven;
    }

    public static final kotlin.Lazy getMessageNine() {
        return messageNine;
    }

    public static final kotlin.Lazy getMessageTwentyOne() {
        return messageTwentyOne;
    }
}
