// Stand-in for the KHelper native key library: s1 is the 16-character AES key of the login pages,
// here drawn at random once per process instead of read from the native library.
package com.jy.khelper.utils;

import java.security.SecureRandom;

public final class KHelper {
    public static final KHelper INSTANCE = new KHelper();

    public final String s1;

    private KHelper() {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(chars.charAt(random.nextInt(chars.length())));
        }
        s1 = key.toString();
    }
}
