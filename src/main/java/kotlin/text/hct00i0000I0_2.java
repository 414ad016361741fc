package kotlin.text;

/** The app's own string check merged under this foreign name (R8). */
public final class hct00i0000I0_2 {
    private hct00i0000I0_2() {
    }

    /** Whether text contains part. */
    public static boolean hct00i00i00I0(String part, String text) {
        return text != null && part != null && text.contains(part);
    }
}
