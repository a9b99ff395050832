/*
 * Static string helpers: replacing every occurrence of a substring, prefix and suffix tests with
 * optional case folding, null-safe case-insensitive equality, repeating a string, and parsing
 * decimal text to Integer or Long. Both parsers build the value as a negative number and flip the
 * sign at the end, so each type's minimum value can be read without overflow. They return null
 * rather than throwing on bad input. The prefix and suffix tests call the String methods directly
 * when case matters and fall back to region matching when it does not.
 */
package unnamed;

public abstract class tm3 extends sm3 {
    /**
     * Returns str itself when the first search gives a negative index. Otherwise each index from
     * mm3.K is treated as a match: the text before it and newValue are appended, and the next
     * search starts one pattern length later, so overlapping matches are skipped. Example: with
     * "a-b-c", "-" and "+", if mm3.K reports 1, then 3, then nothing, the result is "a+b+c".
     */
    public static String A(String str, String oldValue, String newValue) {
        int index = mm3.K(str, oldValue, 0, false);
        if (index < 0) {
            return str;
        }
        int length = oldValue.length();
        // An empty pattern still has to move the search forward by one
        int searchStep = 1;
        if (length >= 1) {
            searchStep = length;
        }
        int remaining = str.length() - length;
        // Sized for a single replacement; more matches just grow the builder. A negative sum means
        // the int addition overflowed.
        int capacity = newValue.length() + remaining;
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(capacity);
        int start = 0;
        while (true) {
            sb.append((CharSequence) str, start, index);
            sb.append(newValue);
            start = index + length;
            // With an empty pattern a match can sit at the very end of str, so the loop stops
            // there instead of searching past it.
            if (index >= str.length()) {
                break;
            }
            index = mm3.K(str, oldValue, index + searchStep, false);
            if (index <= 0) {
                break;
            }
        }
        sb.append((CharSequence) str, start, str.length());
        return sb.toString();
    }

    /**
     * With ignoreCase, the first prefix.length() characters of str are compared with the whole
     * prefix; a prefix longer than str fails the region match.
     */
    public static boolean C(String str, String prefix, boolean ignoreCase) {
        return !ignoreCase ? str.startsWith(prefix) : y(0, 0, prefix.length(), str, prefix, ignoreCase);
    }

    public static boolean B(String str, String prefix, int startIndex, boolean ignoreCase) {
        return !ignoreCase ? str.startsWith(prefix, startIndex) : y(startIndex, 0, prefix.length(), str, prefix, ignoreCase);
    }

    /**
     * Returns null for empty text, a lone sign, any character Character.digit does not read in
     * base 10, or a value outside int range. Example: "-12" accumulates 0, -1, -12 and is returned
     * as -12; "12" also ends at -12 and is negated to 12.
     */
    public static Integer E(String str) {
        e52.j(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        boolean negative = false;
        int index = 0;
        char firstChar = str.charAt(0);
        int cmp = ur1.p(firstChar, 48);
        int limit = -2147483647;
        // Only in this branch may the first character be a sign; it must be '+' or '-' and be
        // followed by at least one more character.
        if (cmp < 0) {
            if (length == 1) {
                return null;
            }
            index = 1;
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                negative = true;
                limit = Integer.MIN_VALUE;
            }
        }
        // Sentinel value until limit / 10 is actually needed
        int limitBeforeMul = -59652323;
        int result = 0;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            // A result below limit / 10 would overflow once multiplied. The first time it drops
            // below the sentinel the real bound is computed; dropping below after that means
            // overflow. Example: "2147483648" reaches -214748364, passes this check, then scaled
            // -2147483640 is below limit + 8 and null is returned.
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            int scaled = result * 10;
            // Tests scaled - digit against limit without performing the subtraction, so it cannot
            // wrap around.
            if (scaled < limit + digit) {
                return null;
            }
            result = scaled - digit;
            index++;
        }
        return Integer.valueOf(negative ? result : -result);
    }

    /**
     * Repeats str count times. A negative count throws, and a zero count or empty str gives an
     * empty string; a one-character str fills a char array directly instead of appending.
     */
    public static String z(int count, String str) {
        if (count < 0) {
            throw new IllegalArgumentException(("Count 'n' must be non-negative, but was " + count + '.').toString());
        }
        if (count == 0) {
            return "";
        }
        if (count == 1) {
            return str.toString();
        }
        int length = str.length();
        if (length == 0) {
            return "";
        }
        if (length == 1) {
            char firstChar = str.charAt(0);
            char[] chars = new char[count];
            for (int i = 0; i < count; i++) {
                chars[i] = firstChar;
            }
            return new String(chars);
        }
        StringBuilder sb = new StringBuilder(str.length() * count);
        for (int i = 1; i <= count; i++) {
            sb.append((CharSequence) str);
        }
        return sb.toString();
    }

    /**
     * Same algorithm as E with long bounds, so the text of Long.MIN_VALUE parses while anything
     * larger in magnitude returns null.
     */
    public static Long F(String str) {
        e52.j(10);
        int length = str.length();
        int index = 0;
        if (length == 0) {
            return null;
        }
        boolean negative = false;
        char firstChar = str.charAt(0);
        int cmp = ur1.p(firstChar, 48);
        long limit = -9223372036854775807L;
        if (cmp < 0) {
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                negative = true;
                limit = Long.MIN_VALUE;
            }
            index = 1;
        }
        // Sentinel value until limit / 10 is actually needed
        long limitBeforeMul = -256204778801521550L;
        long result = 0;
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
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
            long scaled = result * 10;
            long digitValue = digit;
            if (scaled < limit + digitValue) {
                return null;
            }
            result = scaled - digitValue;
            index++;
        }
        if (negative) {
            return Long.valueOf(result);
        }
        return Long.valueOf(-result);
    }

    public static boolean w(String str, String suffix, boolean ignoreCase) {
        // When the suffix is longer than str the start offset is negative and regionMatches
        // returns false.
        return !ignoreCase ? str.endsWith(suffix) : str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }

    /**
     * Two nulls are equal; null against a non-null string is not.
     */
    public static boolean x(String str, String other) {
        if (str == null) {
            return other == null;
        }
        return str.equalsIgnoreCase(other);
    }

    /**
     * Both offsets and the length come before the two strings, unlike in String.regionMatches.
     */
    public static final boolean y(int thisOffset, int otherOffset, int length, String str, String other, boolean ignoreCase) {
        return !ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    public static boolean D(String str, String prefix) {
        return C(str, prefix, false);
    }
}
