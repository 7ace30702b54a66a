/*
 * Checks the installed package with KeyValidator and passes the context to
 * SecurityViolationHandler when the check fails; a valid result does nothing.
 */
package pl.britero.britero24.system;

import android.content.Context;

import com.dorrebex.apkchecker.KeyValidator;

import unnamed.SecurityViolationHandler;

public class BriteroKeyValidator {
    public static final void validate(Context context) {
        if (!KeyValidator.isValid(context)) {
            SecurityViolationHandler.handle(context);
        }
    }
}
