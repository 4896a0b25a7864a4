/*
 * Computes the MD5 digest of a string's bytes and returns it as 32 lowercase hex characters, two
 * per digest byte.
 */
package com.rentedor.pos.util;

import java.security.MessageDigest;

/**
 * MD5处理工具类
 */
public final class Md5Util {
    private static final String hexDigits[] = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String md5(String s) {
        String md5Str = null;
        try {
            md5Str = s;
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            // getBytes with no charset uses the platform default encoding, so for non-ASCII text
            // the hash depends on that default.
            messageDigest.update(md5Str.getBytes());
            byte digest[] = messageDigest.digest();
            md5Str = toHex(digest);

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // On any exception this returns the input unchanged, and a null input returns null.
        return md5Str;
    }

    private static String toHex(byte bytes[]) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int j = bytes[i];
            // Bytes are signed, so -1 becomes 255, which is written ff. For example, 0x3c is 60,
            // which splits into 3 and 12 and is written 3c.
            if (j < 0) {
                j += 0x100;
            }
            int k = j % 16;
            j /= 16;
            buffer.append(hexDigits[j]).append(hexDigits[k]);
        }
        return buffer.toString();
    }
}
