/*
 * An X509TrustManager that accepts a server only when its SslPinningChecker reports
 * PinStatus.TRUSTED for the leaf certificate. checkServerTrusted hashes that certificate with
 * SHA-256 and walks its subject distinguished name with a DistinguishedNameParser to extract the
 * first CN value. It then passes the CN and the digest to checkPin, and any other status aborts
 * with CertificateException. checkClientTrusted has an empty body, and getAcceptedIssuers returns
 * an empty array.
 */
package app.protection;

import com.braladex.android.antimalware.callbacks.PinStatus;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class PinningTrustManager implements X509TrustManager {

    public final SslPinningChecker pinConfig;

    public PinningTrustManager(SslPinningChecker pinConfig) {
        this.pinConfig = pinConfig;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {}

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        SslPinningChecker checker = pinConfig;
        // Only chain[0] is checked, and an empty chain throws ArrayIndexOutOfBoundsException here.
        X509Certificate cert = chain[0];
        checker.getClass();
        // The digest covers the whole DER-encoded certificate, not just its public key, so a
        // reissued certificate with the same key gives a different digest.
        byte[] sha256Digest = HashUtils.digest("SHA-256", cert.getEncoded());
        DistinguishedNameParser parser = new DistinguishedNameParser(cert.getSubjectX500Principal());
        // The cursor fields are reset and chars is refilled from dn because the walk below writes
        // unescaped values back into chars in place.
        parser.pos = 0;
        parser.tokenStart = 0;
        parser.tokenEnd = 0;
        parser.mark = 0;
        parser.chars = parser.dn.toCharArray();
        // If there is no first keyword, the loop is skipped and the CN is null.
        String attributeType = parser.readKeyword();
        String attributeValue;
        // Walks the subject DN and stops at the first CN attribute; no CN yields null
        findCommonName:
        {
            if (attributeType != null) {
                while (true) {
                    int pos = parser.pos;
                    int length = parser.length;
                    // A DN that ends right after a keyword ends the walk, which yields a null CN.
                    if (pos == length) {
                        break;
                    }
                    char first = parser.chars[pos];
                    // Quoted value: characters are copied toward tokenStart with escapes resolved
                    // by readEscapedChar, and the value ends at the closing quote, which is not
                    // part of it. For example, "x, y" in quotes gives x, y.
                    if (first == '"') {
                        pos++;
                        parser.pos = pos;
                        parser.tokenStart = pos;
                        parser.tokenEnd = pos;
                        while (true) {
                            int current = parser.pos;
                            if (current == parser.length) {
                                // An unterminated quote throws IllegalStateException.
                                // checkServerTrusted does not catch it, so it leaves the method as
                                // this exception, not as a CertificateException.
                                throw new IllegalStateException("Unexpected end of DN: " + parser.dn);
                            }
                            char[] chars = parser.chars;
                            char c = chars[current];
                            if (c == '"') {
                                current++;
                                parser.pos = current;
                                // Spaces after the closing quote are skipped so pos lands on the
                                // next separator or at the end.
                                while (true) {
                                    int next = parser.pos;
                                    if (next >= parser.length || parser.chars[next] != ' ') {
                                        break;
                                    }
                                    next++;
                                    parser.pos = next;
                                }
                                attributeValue = new String(parser.chars, parser.tokenStart, parser.tokenEnd - parser.tokenStart);
                                break;
                            }
                            if (c == '\\') {
                                chars[parser.tokenEnd] = parser.readEscapedChar();
                            } else {
                                chars[parser.tokenEnd] = c;
                            }
                            parser.pos++;
                            parser.tokenEnd++;
                        }
                    } else if (first == '#') {
                        // A hex value needs '#' plus at least four more characters, otherwise the
                        // DN is rejected.
                        if (pos + 4 >= length) {
                            throw new IllegalStateException("Unexpected end of DN: " + parser.dn);
                        }
                        parser.tokenStart = pos;
                        pos++;
                        parser.pos = pos;
                        while (true) {
                            int current = parser.pos;
                            if (current != parser.length) {
                                char[] chars = parser.chars;
                                int c = chars[current];
                                // The hex token ends at a separator, at the end of the DN, or at a
                                // space, in which case the spaces that follow are skipped. Letters
                                // A-F are lowercased in place, so the text kept below is
                                // lowercase.
                                if (c != '+' && c != ',' && c != ';') {
                                    if (c == ' ') {
                                        parser.tokenEnd = current;
                                        current++;
                                        parser.pos = current;
                                        while (true) {
                                            int next = parser.pos;
                                            if (next >= parser.length || parser.chars[next] != ' ') {
                                                break;
                                            }
                                            next++;
                                            parser.pos = next;
                                        }
                                        break;
                                    }
                                    if (c >= 'A' && c <= 'F') {
                                        c += 32;
                                        chars[current] = (char) c;
                                    }
                                    current++;
                                    parser.pos = current;
                                    continue;
                                }
                            }
                            parser.tokenEnd = current;
                            break;
                        }
                        int hexLength = parser.tokenEnd - parser.tokenStart;
                        // hexLength includes the '#', so it must be odd and at least 5, which
                        // means an even number of hex digits, at least four. For example, "#0403"
                        // has length 5 and gives 2 bytes.
                        if (hexLength < 5 || (hexLength & 1) == 0) {
                            throw new IllegalStateException("Unexpected end of DN: " + parser.dn);
                        }
                        int byteCount = hexLength / 2;
                        byte[] data = new byte[byteCount];
                        int index = parser.tokenStart + 1;
                        for (int j = 0; j < byteCount; j++) {
                            data[j] = (byte) parser.readHexByte(index);
                            index += 2;
                        }
                        // For a hex-encoded CN, the value is the '#'-prefixed lowercase hex text,
                        // for example "#0403".
                        attributeValue = new String(parser.chars, parser.tokenStart, hexLength);
                    } else if (first != '+' && first != ',' && first != ';') {
                        parser.tokenStart = pos;
                        parser.tokenEnd = pos;
                        while (true) {
                            int current = parser.pos;
                            if (current >= parser.length) {
                                attributeValue = new String(parser.chars, parser.tokenStart, parser.tokenEnd - parser.tokenStart);
                                break;
                            }
                            char[] chars = parser.chars;
                            char c = chars[current];
                            if (c != ' ') {
                                if (c != ';') {
                                    if (c == '\\') {
                                        chars[parser.tokenEnd++] = parser.readEscapedChar();
                                        parser.pos++;
                                        continue;
                                    }
                                    if (c != '+' && c != ',') {
                                        chars[parser.tokenEnd++] = c;
                                        current++;
                                        parser.pos = current;
                                        continue;
                                    }
                                }
                                attributeValue = new String(chars, parser.tokenStart, parser.tokenEnd - parser.tokenStart);
                                break;
                            }
                            // Spaces are kept unless they trail the value
                            int spaceStart = parser.tokenEnd;
                            // mark records where the run of spaces began, so a run that turns out
                            // to trail the value can be cut off there.
                            parser.mark = spaceStart;
                            current++;
                            parser.pos = current;
                            parser.tokenEnd = spaceStart + 1;
                            chars[spaceStart] = ' ';
                            int next;
                            int end;
                            while (true) {
                                next = parser.pos;
                                end = parser.length;
                                if (next >= end) {
                                    break;
                                }
                                char[] buffer = parser.chars;
                                if (buffer[next] != ' ') {
                                    break;
                                }
                                buffer[parser.tokenEnd++] = ' ';
                                next++;
                                parser.pos = next;
                            }
                            char following;
                            // Example: for "CN=a b ,O=x" the value is "a b". The inner space is
                            // kept because 'b' follows it, while the space before ',' is dropped
                            // by cutting the value at mark.
                            if (next == end || (following = parser.chars[next]) == ',' || following == '+' || following == ';') {
                                attributeValue = new String(parser.chars, parser.tokenStart, parser.mark - parser.tokenStart);
                                break;
                            }
                        }
                    } else {
                        // A separator directly after '=' gives an empty value.
                        attributeValue = "";
                    }
                    // The comparison ignores case, so "cn" also matches. In a multi-valued RDN
                    // joined by '+', the first CN in text order wins.
                    if ("CN".equalsIgnoreCase(attributeType)) {
                        break findCommonName;
                    }
                    int current = parser.pos;
                    if (current >= parser.length) {
                        break;
                    }
                    char separator = parser.chars[current];
                    // After a non-CN value, pos must be at the end or on ',', ';' or '+'; anything
                    // else throws IllegalStateException.
                    if (separator != ',' && separator != ';' && separator != '+') {
                        throw new IllegalStateException("Malformed DN: " + parser.dn);
                    }
                    current++;
                    parser.pos = current;
                    attributeType = parser.readKeyword();
                    // A separator with no keyword after it, such as a trailing comma, also throws.
                    if (attributeType == null) {
                        throw new IllegalStateException("Malformed DN: " + parser.dn);
                    }
                }
            }
            // Reached only when the walk finds no CN, either at the end of the DN or because there
            // was no first keyword.
            attributeValue = null;
        }
        // A null CN is still passed to checkPin, and any result other than TRUSTED, null included,
        // rejects the certificate.
        if (checker.checkPin(attributeValue, sha256Digest) != PinStatus.TRUSTED) {
            throw new CertificateException("Braladex AV SSL pinning doesn't trust the server certificate");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The empty array means this manager names no acceptable issuers.
        return new X509Certificate[0];
    }
}
