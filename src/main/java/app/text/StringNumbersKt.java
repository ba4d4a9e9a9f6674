/*
 * Parses base-10 strings into Integer or Long, and returns null instead of throwing for empty
 * input, a lone sign, any non-digit or a value outside the type's range. Both methods build the
 * number as a negative value and negate it at the end.
 */
package app.text;

import helper.AdHelper;

/**
 * String conversion
 */
public abstract class StringNumbersKt extends StringsBase {

    public static final Integer toIntOrNull(String str) {
        AdHelper.checkParameterNotNull(str, "<this>");
        AdHelper.checkRadix();
        int length = str.length();
        // An empty string skips the whole parse and reaches the final return null.
        if (length != 0) {
            int result = 0;
            char charAt = str.charAt(0);
            int start;
            int limit;
            boolean negative;
            // A first char below '0' can only be a sign. A sign alone (length 1) or any other such
            // char gives null.
            if (AdHelper.compare(charAt, 48) < 0) {
                start = 1;
                if (length == 1) {
                    return null;
                }
                if (charAt == '-') {
                    // limit is the most negative running value allowed: Integer.MIN_VALUE for '-',
                    // and -Integer.MAX_VALUE otherwise, so negating the result still fits.
                    limit = Integer.MIN_VALUE;
                    negative = true;
                } else if (charAt == '+') {
                    limit = -2147483647;
                    negative = false;
                } else {
                    return null;
                }
            } else {
                start = 0;
                limit = -2147483647;
                negative = false;
            }
            // Digits are accumulated as a negative value so that the minimum fits.
            int limitBeforeMul = -59652323;
            for (int i = start; i < length; i++) {
                // Character.digit with radix 10 also accepts other Unicode decimal digits, not
                // only '0' to '9'.
                int digit = Character.digit((int) str.charAt(i), 10);
                if (digit < 0) {
                    return null;
                }
                // A two-stage bound. The first time result drops below the starting threshold,
                // that threshold is swapped once for limit / 10 and checked again. A later drop
                // below limit / 10 returns null.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int multiplied = result * 10;
                // Exact overflow test done before subtracting. For "2147483648", result is
                // -214748364 before the last digit; multiplied is -2147483640, which is below
                // -2147483647 + 8 = -2147483639, so null.
                if (multiplied < limit + digit) {
                    return null;
                }
                result = multiplied - digit;
            }
            // For "-2147483648" the running value reaches Integer.MIN_VALUE and is returned as is.
            // Other input is negated, which fits because limit kept it at -MAX_VALUE or above.
            return negative ? Integer.valueOf(result) : Integer.valueOf(-result);
        }
        return null;
    }

    /**
     * Same scheme as toIntOrNull over long, with Long.MIN_VALUE for '-' and -Long.MAX_VALUE
     * otherwise as the limit.
     */
    public static final Long toLongOrNull(String str) {
        AdHelper.checkRadix();
        int length = str.length();
        if (length != 0) {
            int negative = 0;
            char charAt = str.charAt(0);
            int start;
            long limit;
            if (AdHelper.compare(charAt, 48) < 0) {
                start = 1;
                if (length == 1) {
                    return null;
                }
                if (charAt == '-') {
                    limit = Long.MIN_VALUE;
                    negative = 1;
                } else if (charAt == '+') {
                    limit = -9223372036854775807L;
                } else {
                    return null;
                }
            } else {
                start = 0;
                limit = -9223372036854775807L;
            }
            long result = 0L;
            // Digits are accumulated as a negative value so that the minimum fits.
            long limitBeforeMul = -256204778801521550L;
            int i = start;
            while (i < length) {
                int digit = Character.digit((int) str.charAt(i), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                long multiplied = result * 10;
                long digitValue = digit;
                if (multiplied < limit + digitValue) {
                    return null;
                }
                result = multiplied - digitValue;
                i++;
            }
            // negative holds 0 or 1; 1 only after a leading '-'.
            return negative != 0 ? Long.valueOf(result) : Long.valueOf(-result);
        }
        return null;
    }
}
