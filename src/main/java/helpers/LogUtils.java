package helpers;

/**
 * String helper of the promises screen.
 */
public final class LogUtils {

    public static String combine(String first, String second) {
        return first + second;
    }
}
