package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;

/**
 * Encrypts a request body with the Kwai key ({@link ViewFinder#key}), as Base64 text.
 */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    public static String encrypt(String text) throws Exception {
        byte[] sealed = ViewFinder.cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(sealed, Base64.NO_WRAP);
    }
}
