/*
 * Walks character codes from first toward last by step, yields last itself, and then stops.
 */
package app.util.chars

class CharRangeIterator(first: Char, last: Char, val step: Int) : Iterator<Char> {
    val last: Int = last.toInt()
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * For an empty range, next is set to last with hasNext false, so the first call to next()
     * throws NoSuchElementException.
     */
    private var next = if (hasNext) first.toInt() else this.last

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}
