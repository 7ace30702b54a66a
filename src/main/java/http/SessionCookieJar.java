/*
 * Keeps cookies in memory for OkHttp clients. Saving a response's cookies replaces stored ones
 * that have the same identity. Loading returns the unexpired cookies that match the URL and drops
 * expired ones as it goes. Every public method is synchronized on the jar, so changes to the list
 * run one at a time. reset and clear empty the list, and isAvailable reports whether a session
 * cookie is held.
 */
package http;

import eu.pelravex.vas.auth.Resettable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

class SessionCookieJar implements CookieJar, Resettable {
    private final List<Cookie> cookies = new ArrayList<>();

    /**
     * For each stored cookie, the inner loop stops at the first match, because that cookie has
     * already been removed.
     */
    private void removeMatching(Iterable<Cookie> iterable) {
        Iterator<Cookie> it = this.cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            for (Cookie other : iterable) {
                if (isSameCookie(cookie, other)) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * Uses a substring match and ignores expiry, so a stored "XJSESSIONID" counts as well, even
     * after it has expired.
     */
    private boolean hasCookieNamed(CharSequence charSequence) {
        for (Cookie cookie : this.cookies) {
            if (cookie.name().contains(charSequence)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    /**
     * Value and expiry are left out of the comparison, so a cookie with a new value for the same
     * name, domain, path and flags replaces the old one.
     */
    private static boolean isSameCookie(Cookie cookie, Cookie cookie2) {
        return cookie2.name().equals(cookie.name()) && cookie2.domain().equals(cookie.domain())
                && cookie2.path().equals(cookie.path())
                && cookie2.secure() == cookie.secure()
                && cookie2.hostOnly() == cookie.hostOnly();
    }

    @Override
    public synchronized void reset() {
        clear();
    }

    @Override
    public synchronized boolean isAvailable() {
        return hasCookieNamed("JSESSIONID");
    }

    public synchronized void clear() {
        this.cookies.clear();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl httpUrl) {
        List<Cookie> matching;
        matching = new ArrayList<>();
        Iterator<Cookie> it = this.cookies.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            // Expired cookies leave the list only here, during a load, not when cookies are saved.
            if (isExpired(cookie)) {
                it.remove();
            } else if (cookie.matches(httpUrl)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
        // Removing before adding keeps one stored copy per identity.
        removeMatching(list);
        this.cookies.addAll(list);
    }
}
