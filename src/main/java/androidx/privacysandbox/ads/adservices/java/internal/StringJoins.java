package androidx.privacysandbox.ads.adservices.java.internal;

/** The app's own string joins merged under this foreign name (R8). */
public final class StringJoins {
    private StringJoins() {
    }

    /** a followed by b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** a followed by b. */
    public static String hct00i0000iII(String a, String b) {
        return a + b;
    }

    /** A builder holding a followed by b, for more to be appended. */
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** The builder's text followed by a and b. */
    public static String appendBoth(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** The builder's text followed by a and b. */
    public static String hct00i0000Ii0(StringBuilder sb, Object a, String b) {
        return sb.append(a).append(b).toString();
    }
}
