// Stand-in for Play services' precondition check.
package core;

public final class StringUtils {
    public static void check(Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
    }
}
