package androidx.profileinstaller;

import java.util.HashMap;

/** The app's own small helpers merged under this foreign name (R8). */
public final class hct000i00000I_2 {
    private hct000i00000I_2() {
    }

    /** A map holding the two given entries. */
    public static HashMap<String, Object> mapOfTwo(String key1, Object value1, String key2, Object value2) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** The text followed by the number. */
    public static String concatNumber(String text, long value) {
        return text + value;
    }
}
