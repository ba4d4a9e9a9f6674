package OooO00o;

/**
 * The hidden-string helper. The strings it takes stay hidden: nothing here decodes them, so each
 * value is handed back as it was given.
 */
public final class OooO00o_2 {
    public static String OooO0OO(String value, String key) {
        return value;
    }
}
