// Stand-in for the string-hiding runtime, which cannot be had: it decodes nothing.
package ooO0OO.oOO0o00O.oO0OOOOo.o0OO0oOO.o0OO0oOO;

import obfuscation.runtime.strings.codec.decoder.StringDecryptor;

public final class o0OO0oOO {
    private o0OO0oOO() {
    }

    public static String o0OO0oOO(byte[] ignored, int key) {
        return StringDecryptor.placeholder(o0OO0oOO.class, key);
    }
}
