/*
 * Serialized form of a compiled regex matcher that keeps only the pattern text and flags; on
 * deserialization, readResolve recompiles them and returns a new RegexMatcherSequence in place of
 * this object.
 */
package app.text;

import java.io.Serializable;
import java.util.regex.Pattern;

import helper.AdHelper;

public final class SerializedPattern implements Serializable {

    private static final long serialVersionUID = 0L;

    public final String pattern;
    public final int flags;

    public SerializedPattern(String pattern, int flags) {
        this.pattern = pattern;
        this.flags = flags;
    }

    private final Object readResolve() {
        Pattern regex = Pattern.compile(pattern, flags);
        AdHelper.checkExpressionNotNull(regex, "compile(pattern, flags)");
        return new RegexMatcherSequence(regex);
    }
}
