// Stand-in for the string-hiding runtime, which cannot be had: it decodes nothing.
package com.c.t;

import obfuscation.runtime.strings.codec.decoder.StringDecryptor;

public final class dxma {
    private dxma() {
    }

    public static String o0OO0oOO(byte[] ignored, int key) {
        return StringDecryptor.placeholder(dxma.class, key);
    }
}
