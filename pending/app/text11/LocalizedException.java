/*
 * Exception type carrying a summary and a detail string through getters, plus ten static text
 * values, each supplied lazily by its own provider singleton.
 */
package app.text11;

import kotlin.Lazy;

public final class LocalizedException extends Exception {
    /**
     * kotlin.LazyKt.lazy without a mode argument is synchronized, so each provider runs once, on
     * first access to its value, and that result is shared by every instance.
     */
    private static final Lazy<String> rateLimitedText = kotlin.LazyKt.lazy(RateLimitedProvider.INSTANCE);
    private static final Lazy<String> descriptorText = kotlin.LazyKt.lazy(DescriptorTextProvider.instance);
    private static final Lazy<String> constantText = kotlin.LazyKt.lazy(ConstantTextProvider.INSTANCE);
    private static final Lazy<String> errorText = kotlin.LazyKt.lazy(ErrorTextProvider.INSTANCE);
    private static final Lazy<String> statusText = kotlin.LazyKt.lazy(StatusTextProvider.INSTANCE);
    private static final Lazy<String> reasonText = kotlin.LazyKt.lazy(ReasonTextProvider.INSTANCE);
    private static final Lazy<String> hintText = kotlin.LazyKt.lazy(HintTextProvider.INSTANCE);
    private static final Lazy<String> titleText = kotlin.LazyKt.lazy(TitleTextProvider.INSTANCE);
    private static final Lazy<String> codeText = kotlin.LazyKt.lazy(CodeTextProvider.INSTANCE);
    private static final Lazy<String> footerText = kotlin.LazyKt.lazy(FooterTextProvider.INSTANCE);
    private String summary;
    private String detail;

    public final String getDetail() {
        return this.detail;
    }

    public final String getSummary() {
        return this.summary;
    }
}
