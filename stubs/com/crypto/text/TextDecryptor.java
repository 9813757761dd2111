// Stand-in for the string-hiding runtime, which cannot be had: it decodes nothing.
package com.crypto.text;

import obfuscation.runtime.strings.codec.decoder.StringDecryptor;

public final class TextDecryptor {
    private TextDecryptor() {
    }

    public static String decrypt(byte[] ignored, int key) {
        return StringDecryptor.placeholder(TextDecryptor.class, key);
    }
}
