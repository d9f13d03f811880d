/*
 * A closed character range with step 1, built on the standard CharProgression.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util.chars

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1) {

    /**
     * All empty ranges compare equal, so 'b'..'a' equals 'z'..'y', and hashCode returns -1 for
     * every one of them to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    private companion object {
        init {
            CharRange('\u0001', '\u0000')
        }
    }
}
