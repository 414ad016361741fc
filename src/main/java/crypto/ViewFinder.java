package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5) over Base64 with the raw bytes of {@link #key}, which the Kwai SDK sets. A key
 * that is not 16, 24 or 32 bytes long (such as the code's placeholder) makes every call throw.
 */
public final class ViewFinder {
    public static byte[] key = new byte[0];

    private ViewFinder() {
    }

    static Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"));
        return cipher;
    }

    public static String decrypt(String base64) throws Exception {
        byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(base64, Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
