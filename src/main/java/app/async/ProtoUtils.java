/*
 * Static helpers that order bytes and numbers, turn a status into an exception object, join
 * repeated text and hex-encode bytes. Both byte comparators use the same unsigned, shorter-first
 * ordering and leave length ties to compareInts.
 */
package app.async;

import app.click.TaskErrorHandler;

import d7.s0_2;
import d7.t0_2;

import java.security.SecureRandom;
import java.util.Iterator;

public abstract class ProtoUtils {

    public static final TaskErrorHandler sharedRandom;

    static {
        new SecureRandom();
        sharedRandom = new TaskErrorHandler(9);
    }

    /**
     * Returns null when the iterator is exhausted, so a null element looks the same as the end.
     */
    public static Object nextOrNull(Iterator iterator) {
        return iterator.hasNext() ? iterator.next() : null;
    }

    /**
     * Compare two byte arrays, treating any negative values as 128-255.
     */
    public static int compareBytes(byte[] x, byte[] y) {
        // Masking makes each byte unsigned, so {1,(byte)0x80} against {1,0x7F} gives 1 because
        // 0x80 becomes 128. When one array is a prefix of the other, the shorter sorts first, so
        // {1} against {1,2} gives -1.
        int minLen = Math.min(x.length, y.length);
        for (int i = 0; i < minLen; i++) {
            int lhs = x[i] & 0xFF;
            int rhs = y[i] & 0xFF;
            if (lhs < rhs) return -1;
            if (lhs > rhs) return 1;
        }
        return compareInts(x.length, y.length);
    }

    /**
     * Same ordering as compareBytes, read through size() and j(i), with each value masked to
     * 0–255.
     */
    public static int compareByteStrings(com.google.protobuf.m_2 x, com.google.protobuf.m_2 y) {
        int minLen = Math.min(x.size(), y.size());
        for (int i = 0; i < minLen; i++) {
            int lhs = x.j(i) & 0xFF;
            int rhs = y.j(i) & 0xFF;

            if (lhs < rhs) return -1;
            if (lhs > rhs) return 1;
        }
        return compareInts(x.size(), y.size());
    }

    public static int compareInts(int x, int y) {
        return x < y ? -1 : x > y ? 1 : 0;
    }

    /**
     * NaN and values below Long.MIN_VALUE order first, and values from 2^63 up order last.
     * Otherwise x is truncated toward zero: x=2.5, y=3 compares 2 with 3 and gives -1, while
     * x=3.7, y=3 ties and u1.f_2.f decides.
     */
    public static int compareDoubleToLong(double x, long y) {
        if (Double.isNaN(x) || x < Long.MIN_VALUE) {
            return -1;
        }
        if (x >= 9.223372036854776E18) {
            return 1;
        }

        long longValue = (long) x;
        int retval = Long.compare(longValue, y);
        if (retval == 0) {
            retval = u1.f_2.f(x, y);
        }
        return retval;
    }

    public static D5.p_2 fromStatus(s0_2 status) {
        t0_2 grpcError = new t0_2(status);
        String description = grpcError.getMessage();
        // UNKNOWN is passed as the fallback for keys the table lacks.
        D5.o_2 httpCode =
                (D5.o_2) D5.o_2.t.get(
                        status.a_3.a,
                        D5.o_2.UNKNOWN);

        return new D5.p_2(description, httpCode, grpcError);
    }

    /**
     * times 3, item "a" and delim "," give "a,a,a"; 0 gives an empty builder, and a negative count
     * still appends item once.
     */
    public static StringBuilder joinRepeated(CharSequence item, int times, String delim) {
        StringBuilder builder = new StringBuilder();
        if (times != 0) {
            builder.append(item);
            for (int i = 1; i < times; i++) {
                builder.append(delim).append(item);
            }
        }
        return builder;
    }

    /**
     * Each byte becomes two lowercase hex digits, high nibble first; the 0x0F masks drop the sign
     * bits, so (byte)0xAF yields "af".
     */
    public static String toHex(com.google.protobuf.m_2 bytes) {
        StringBuilder hexEncoded = new StringBuilder(bytes.size() * 2);

        for (int i = 0, length = bytes.size(); i < length; i++) {
            byte hexOctet = bytes.j(i);
            hexEncoded.append(Character.forDigit((hexOctet >>> 4) & 0x0F, 16));
            hexEncoded.append(Character.forDigit(hexOctet & 0x0F, 16));
        }
        return hexEncoded.toString();
    }
}
