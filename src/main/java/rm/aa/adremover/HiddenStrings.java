package rm.aa.adremover;

/**
 * The hidden-string helper. The strings it takes stay hidden: nothing here decodes them, so each
 * value is handed back as it was given.
 */
public final class HiddenStrings {
    public static String reveal(String value, String key) {
        return value;
    }
}
