/*
 * Produces lower-case hex MD5 digests, either of a given string or of a fixed salt joined to the
 * lower-cased input. Algorithm or encoding lookup failures are reported and rethrown unchecked.
 */
package com.calbetor.android_calbetor.helper;

import com.calbetor.android_calbetor.SipApplication;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class HashUtils {

    // Lower-case hex MD5 digest, padded to 32 chars
    static String md5(String stringToHash) {
        if (stringToHash == null) {
            return null;
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Signum 1 reads the digest as a non-negative number, so the hex form never has a
            // minus sign.
            BigInteger bigInt = new BigInteger(1, digest.digest(stringToHash.getBytes("UTF-8")));
            // BigInteger drops leading zeros, so a digest starting with a zero byte would print
            // fewer than 32 digits without the padding.
            return String.format("%032x", bigInt);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException nsae) {
            // Reports the failure before rethrowing it as unchecked, so callers need no checked
            // handling.
            SipApplication.getErrorReporter().logException(nsae);
            throw new RuntimeException(nsae);
        }
    }


    /**
     * MD5 of a fixed salt followed by the lower-cased input.
     */
    public static String saltedHash(String hashThis) {
        String salt = "SALT_PLACEHOLDER";
        // Lower-casing first makes inputs that differ only in case hash the same; a null argument
        // fails at toLowerCase before md5's null check.
        String hash = md5(salt + hashThis.toLowerCase(Locale.getDefault()));
        return hash;
    }
}
