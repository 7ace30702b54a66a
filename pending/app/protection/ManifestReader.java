/*
 * Reads META-INF/MANIFEST.MF from an installed package's APK, which it finds through
 * applicationInfo.publicSourceDir, and derives counts or matches from its lines. Each method opens
 * the archive and scans the manifest on its own; they share only the logger. Any exception, such
 * as one from an unreadable APK or a missing manifest entry, is caught, and the method returns
 * what it gathered up to that point: zero, a partial count or a partial list.
 */
package app.protection;

import android.content.pm.PackageInfo;

import antivirus.Antivirus;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Set;
import java.util.zip.ZipFile;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class ManifestReader {

    public static final Logger log = new Logger("BDS-Manifest", Antivirus.Companion.getCore2());

    // Counts the digest lines, using the digest type of the first digest line found
    public static final int countDigestEntries(PackageInfo packageInfo) {
        int count = 0;
        try {
            ZipFile apkFile = new ZipFile(packageInfo.applicationInfo.publicSourceDir);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    apkFile.getInputStream(apkFile.getEntry("META-INF/MANIFEST.MF")), Charsets.UTF_8
            ));
            String line = reader.readLine();
            // sha1Line stays true only until the first line starting with SHA1-Digest or
            // SHA-256-Digest fixes digestType; after that the type no longer changes.
            boolean sha1Line = true;
            String digestType = "SHA1-Digest";
            while (line != null) {
                if (sha1Line) {
                    if (StringsKt.startsWith(line, "SHA1-Digest", false)) {
                        digestType = "SHA1-Digest";
                        sha1Line = false;
                    } else if (StringsKt.startsWith(line, "SHA-256-Digest", false)) {
                        digestType = "SHA-256-Digest";
                        sha1Line = false;
                    }
                }
                // The line that fixed the type also counts. Example: if the first digest line is
                // SHA-256-Digest and the manifest has three SHA-256-Digest lines and two
                // SHA1-Digest lines, the result is 3.
                if (StringsKt.startsWith(line, digestType, false)) {
                    count++;
                }
                line = reader.readLine();
            }
        } catch (Exception e) {
            Logger logger = log;
            e.getMessage();
            logger.getClass();
        }
        return count;
    }

    public static final int countMatchingEntries(PackageInfo packageInfo, Regex regex) {
        int count = 0;
        try {
            ZipFile apkFile = new ZipFile(packageInfo.applicationInfo.publicSourceDir);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    apkFile.getInputStream(apkFile.getEntry("META-INF/MANIFEST.MF")), Charsets.UTF_8
            ));
            String line = reader.readLine();
            while (line != null) {
                // Only lines starting with the six-character prefix "Name: " are tested.
                // substring(6) removes that prefix, and Kotlin's Regex.matches needs the whole
                // remaining name to match, so "Name: classes.dex" counts for the regex
                // classes\d*\.dex.
                if (StringsKt.startsWith(line, "Name: ", false)
                        && regex.matches(line.substring(6))) {
                    count++;
                }
                line = reader.readLine();
            }
        } catch (Exception e) {
            Logger logger = log;
            e.getMessage();
            logger.getClass();
        }
        return count;
    }

    public static final ArrayList findManifestAttributes(PackageInfo packageInfo,
                                                         String colonPattern,
                                                         Set patterns) {
        ArrayList result = new ArrayList();
        // A mutable copy of patterns is consumed, so each pattern is reported at most once and the
        // caller's set is not changed.
        Set remaining = CollectionsKt.toMutableSet(patterns);
        try {
            ZipFile apkFile = new ZipFile(packageInfo.applicationInfo.publicSourceDir);
            // The value begins two characters after the prefix, so the prefix is given without its
            // colon and space. With colonPattern "Name", the line "Name: foo" gives the value
            // "foo", which starts at index 6.
            int nameStart = colonPattern.length() + 2;
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    apkFile.getInputStream(apkFile.getEntry("META-INF/MANIFEST.MF")), Charsets.UTF_8
            ));
            String line = reader.readLine();
            while (line != null) {
                if (StringsKt.startsWith(line, colonPattern, false)) {
                    String value = line.substring(nameStart);
                    // The pattern is removed from the set being iterated, but the break follows at
                    // once, so the iterator is not advanced after the change. Each line yields at
                    // most one pattern, the first match in iteration order, and the result lists
                    // patterns in the order they were first found in the manifest.
                    for (Object pat : remaining) {
                        String pattern = (String) pat;
                        if (StringsKt.startsWith(value, pattern, false)) {
                            result.add(pattern);
                            remaining.remove(pattern);
                            break;
                        }
                    }
                }
                line = reader.readLine();
            }
        } catch (Exception e) {
            Logger logger = log;
            e.getMessage();
            logger.getClass();
        }
        return result;
    }
}
