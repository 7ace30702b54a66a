package notification.error

import com.google.gson.Gson

public class NotificationErrorParserProvider(
    private val gson: L20.a_2<Gson>
) : aW.e_2<NotificationErrorParser> {
    /**
     * Calls newInstance on every get(), so parsers are not cached here.
     */
    public override fun get(): NotificationErrorParser = newInstance(gson.get())

    public companion object {
        @JvmStatic
        public fun create(
            gson: L20.a_2<Gson>
        ): NotificationErrorParserProvider = NotificationErrorParserProvider(gson)

        // Builds the parser directly, without the provider wrapper.
        @JvmStatic
        public fun newInstance(gson: Gson): NotificationErrorParser = NotificationErrorParser(gson)
    }
}
