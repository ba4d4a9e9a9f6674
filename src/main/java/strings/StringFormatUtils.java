package strings;

/**
 * Plain string joins.
 */
public abstract class StringFormatUtils {
    public static String formatKey(String prefix, int first, String separator, int second) {
        return prefix + first + separator + second;
    }

    public static String wrap(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
