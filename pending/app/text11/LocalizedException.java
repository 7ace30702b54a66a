package app.text11;

import common.Lazy;

public final class LocalizedException extends Exception {
    /**
     * Each text sits behind Lazy, so its provider runs when that text is first read, not when the
     * class loads.
     */
    private static final Lazy<String> rateLimitedText = kotlin.c_2.a(RateLimitedProvider.INSTANCE);
    private static final Lazy<String> descriptorText = kotlin.c_2.a(DescriptorTextProvider.instance);
    private static final Lazy<String> constantText = kotlin.c_2.a(ConstantTextProvider.INSTANCE);
    private static final Lazy<String> errorText = kotlin.c_2.a(ErrorTextProvider.INSTANCE);
    private static final Lazy<String> statusText = kotlin.c_2.a(StatusTextProvider.INSTANCE);
    private static final Lazy<String> reasonText = kotlin.c_2.a(ReasonTextProvider.INSTANCE);
    private static final Lazy<String> hintText = kotlin.c_2.a(HintTextProvider.INSTANCE);
    private static final Lazy<String> titleText = kotlin.c_2.a(TitleTextProvider.INSTANCE);
    private static final Lazy<String> codeText = kotlin.c_2.a(CodeTextProvider.INSTANCE);
    private static final Lazy<String> footerText = kotlin.c_2.a(FooterTextProvider.INSTANCE);
    /**
     * summary and detail are not set in this class, so both getters return null until the fields
     * are assigned.
     */
    private String summary;
    private String detail;

    public final String getDetail() {
        return this.detail;
    }

    public final String getSummary() {
        return this.summary;
    }
}
