package app.text;

public final class StringUtils {
    private StringUtils() {
    }

    /** A StringBuilder that starts with the text. */
    public static StringBuilder newBuilder(String text) {
        // text can't be null, because StringBuilder(String) throws NullPointerException on null.
        return new StringBuilder(text);
    }
}
