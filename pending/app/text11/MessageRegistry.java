package app.text11;

/**
 * Holds lazily computed strings. Each getter returns the holder itself, and the value is built
 * only when a caller calls getValue.
 */
public final class MessageRegistry {
    /**
     * Always 0, set in the static block. It is not a compile-time constant.
     */
    public static final int defaultCode;
    /**
     * Fields one, eight, fourteen, nineteen and twenty-two have no getter, so nothing outside this
     * class can reach them.
     */
    private static final O20.i_2<String> messageOne = kotlin.c_2.a(MessageOneProvider.INSTANCE);
    private static final O20.i_2<String> messageTwo = kotlin.c_2.a(MessageTwoProvider.INSTANCE);
    private static final O20.i_2<String> messageThree = kotlin.c_2.a(ProvideDeviceIdFactory.INSTANCE);
    private static final O20.i_2<String> messageFour = kotlin.c_2.a(MessageFourProvider.INSTANCE);
    private static final O20.i_2<String> messageFive = kotlin.c_2.a(HashedIdentifierProvider.instance);
    private static final O20.i_2<String> messageSix = kotlin.c_2.a(JsonParserFactory.INSTANCE);
    private static final O20.i_2<String> messageSeven = kotlin.c_2.a(DeviceIdHashProvider.instance);
    private static final O20.i_2<String> messageEight = kotlin.c_2.a(MessageEightProvider.INSTANCE);
    private static final O20.i_2<String> messageNine = kotlin.c_2.a(ErrorMessageSupplier.instance);
    private static final O20.i_2<String> messageTen = kotlin.c_2.a(ProvideFDeviceIdFactory.INSTANCE);
    private static final O20.i_2<String> messageEleven = kotlin.c_2.a(MessageElevenProvider.INSTANCE);
    private static final O20.i_2<String> messageTwelve = kotlin.c_2.a(DefaultCacheKeyProvider.INSTANCE);
    /**
     * CardWalletListener takes its error report entry from this holder.
     */
    private static final O20.i_2<String> messageThirteen = kotlin.c_2.a(ComponentDescriptionProvider.instance);
    private static final O20.i_2<String> messageFourteen = kotlin.c_2.a(MessageFourteenProvider.INSTANCE);
    private static final O20.i_2<String> messageFifteen = kotlin.c_2.a(ConstantProviderB.INSTANCE);
    private static final O20.i_2<String> messageSixteen = kotlin.c_2.a(ConstantProviderA.INSTANCE);
    private static final O20.i_2<String> messageSeventeen = kotlin.c_2.a(ContentStringProvider.INSTANCE);
    private static final O20.i_2<String> messageEighteen = kotlin.c_2.a(ConstantProviderC.INSTANCE);
    private static final O20.i_2<String> messageNineteen = kotlin.c_2.a(ConstantProviderD.INSTANCE);
    private static final O20.i_2<String> messageTwenty = kotlin.c_2.a(MessageTwentyProvider.INSTANCE);
    private static final O20.i_2<String> messageTwentyOne = kotlin.c_2.a(CurrencyFactory.INSTANCE);
    private static final O20.i_2<String> messageTwentyTwo = kotlin.c_2.a(ConstantProviderE.INSTANCE);

    static {
        defaultCode = 0;
    }

    public static final O20.i_2 getMessageFifteen() {
        return messageFifteen;
    }

    public static final O20.i_2 getMessageSixteen() {
        return messageSixteen;
    }

    public static final O20.i_2 getMessageEighteen() {
        return messageEighteen;
    }

    public static final O20.i_2 getMessageSeventeen() {
        return messageSeventeen;
    }

    public static final O20.i_2 getMessageTwenty() {
        return messageTwenty;
    }

    public static final O20.i_2 getMessageThirteen() {
        return messageThirteen;
    }

    public static final O20.i_2 getMessageThree() {
        return messageThree;
    }

    public static final O20.i_2 getMessageTen() {
        return messageTen;
    }

    public static final O20.i_2 getMessageTwelve() {
        return messageTwelve;
    }

    public static final O20.i_2 getMessageEleven() {
        return messageEleven;
    }

    public static final O20.i_2 getMessageFour() {
        return messageFour;
    }

    public static final O20.i_2 getMessageTwo() {
        return messageTwo;
    }

    public static final O20.i_2 getMessageSix() {
        return messageSix;
    }

    public static final O20.i_2 getMessageFive() {
        return messageFive;
    }

    public static final O20.i_2 getMessageSeven() {
        return messageSeven;
    }

    public static final O20.i_2 getMessageNine() {
        return messageNine;
    }

    public static final O20.i_2 getMessageTwentyOne() {
        return messageTwentyOne;
    }
}
