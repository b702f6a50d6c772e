package text;

public final class StringChecks {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
