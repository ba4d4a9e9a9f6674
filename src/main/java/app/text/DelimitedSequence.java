/*
 * Wraps a character sequence with a start index, an end index and a range finder, and hands
 * iteration to a DelimitedIterator built over this instance.
 */
package app.text;

import java.util.Iterator;

import functions.MatchRange;
import helper.AdHelper;
import sequences.CharSequenceSequence;

public final class DelimitedSequence
    implements CharSequenceSequence {

    public final CharSequence input;
    public final int startIndex;
    public final int endIndex;
    public final MatchRange finder;

    public DelimitedSequence(CharSequence input, int startIndex, int endIndex, RangeMatcher
                             finder) {
        // Only input is checked for null; finder and both indexes are stored exactly as passed,
        // with no range check.
        AdHelper.checkParameterNotNull(input, "input");
        this.input = input;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.finder = finder;
    }

    @Override
    public final Iterator iterator() {
        return new DelimitedIterator(this);
    }
}
