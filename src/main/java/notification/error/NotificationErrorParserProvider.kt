/*
 * Dagger factory that resolves the Gson Provider on each get and builds a new
 * NotificationErrorParser with it. newInstance takes a Gson directly.
 */
package notification.error

import com.google.gson.Gson

public class NotificationErrorParserProvider(
    private val gson: javax.inject.Provider<Gson>
) : dagger.internal.Factory<NotificationErrorParser> {
    public override fun get(): NotificationErrorParser = newInstance(gson.get())

    public companion object {
        @JvmStatic
        public fun create(
            gson: javax.inject.Provider<Gson>
        ): NotificationErrorParserProvider = NotificationErrorParserProvider(gson)

        @JvmStatic
        public fun newInstance(gson: Gson): NotificationErrorParser = NotificationErrorParser(gson)
    }
}
