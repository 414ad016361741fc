package androidx.privacysandbox.ads.adservices.java.internal;

/** The app's own string joins merged under this foreign name (R8). */
public final class hct0000i000000I_2 {
    private hct0000i000000I_2() {
    }

    /** a followed by b. */
    public static String hct000i000iiI(String a, String b) {
        return a + b;
    }

    /** a followed by b. */
    public static String hct00i0000iII(String a, String b) {
        return a + b;
    }

    /** A builder holding a followed by b, for more to be appended. */
    public static StringBuilder hct00i000i0I(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** The builder's text followed by a and b. */
    public static String hct00i00IiIIi(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** The builder's text followed by a and b. */
    public static String hct00i0000Ii0(StringBuilder sb, Object a, String b) {
        return sb.append(a).append(b).toString();
    }
}
