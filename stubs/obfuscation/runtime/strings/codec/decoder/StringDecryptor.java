// Stand-in for the string-hiding runtime, which cannot be had: it decodes nothing.
// Every hidden string reads as a placeholder naming its call, e.g. "StringDecryptor#20".
package obfuscation.runtime.strings.codec.decoder;

public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decrypt(byte[] ignored, int key) {
        return placeholder(StringDecryptor.class, key);
    }

    /** The placeholder the four stand-ins give: the caller's simple class name, '#' and the int. */
    public static String placeholder(Class<?> stub, int key) {
        return stub.getSimpleName() + "#" + key;
    }
}
