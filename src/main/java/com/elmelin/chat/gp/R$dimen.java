/*
 * Holds int ids of dimension resources. A name such as _10dp (2131165184) is only a label, and the
 * size comes from Resources.getDimension or getDimensionPixelSize when the app runs, which is
 * where the conversion to pixels for the screen happens.
 */
package com.elmelin.chat.gp;

public final class R$dimen {
    /**
     * Constants are ordered by name as text, not by size: _120dp (2131165186) sits between _10sp
     * and _12dp (2131165187) because the character 0 sorts before d.
     */
    public static final int _10dp = 2131165184;
    /**
     * A dp entry and an sp entry with the same number, such as _10dp and _10sp, are two separate
     * ids (2131165184 and 2131165185), so swapping one for the other still compiles but reads a
     * different resource.
     */
    public static final int _10sp = 2131165185;
    public static final int _120dp = 2131165186;
    public static final int _12dp = 2131165187;
    public static final int _12sp = 2131165188;
    public static final int _13dp = 2131165189;
    public static final int _13sp = 2131165190;
    public static final int _14dp = 2131165191;
    public static final int _14sp = 2131165192;
    public static final int _150dp = 2131165193;
    public static final int _15dp = 2131165194;
    public static final int _160dp = 2131165195;
    public static final int _16dp = 2131165196;
    public static final int _16sp = 2131165197;
    public static final int _172dp = 2131165198;
    public static final int _18dp = 2131165199;
    public static final int _18sp = 2131165200;
    public static final int _1dp = 2131165201;
    public static final int _200dp = 2131165202;
    public static final int _20dp = 2131165203;
    public static final int _20sp = 2131165204;
    public static final int _212dp = 2131165205;
    public static final int _21dp = 2131165206;
    public static final int _226_67dp = 2131165207;
    public static final int _23dp = 2131165208;
    public static final int _24dp = 2131165209;
    public static final int _24sp = 2131165210;
    public static final int _2dp = 2131165211;
    public static final int _30dp = 2131165212;
    public static final int _30sp = 2131165213;
    public static final int _32dp = 2131165214;
    public static final int _330dp = 2131165215;
    public static final int _350dp = 2131165216;
    public static final int _360dp = 2131165217;
    public static final int _370dp = 2131165218;
    public static final int _3dp = 2131165219;
    public static final int _40dp = 2131165220;
    public static final int _48dp = 2131165221;
    public static final int _4dp = 2131165222;
    public static final int _52_33dp = 2131165223;
    public static final int _53dp = 2131165224;
    public static final int _55dp = 2131165225;
    public static final int _5dp = 2131165226;
    public static final int _60dp = 2131165227;
    public static final int _6dp = 2131165228;
    public static final int _70dp = 2131165229;
    public static final int _85_33dp = 2131165230;
    public static final int _8dp = 2131165231;
    public static final int _96dp = 2131165232;
    public static final int _9_6dp = 2131165233;
    public static final int _9dp = 2131165234;
    /**
     * fab_margin follows the underscore names at 2131165477, far above _9dp at 2131165234, so ids
     * in this class are not contiguous and must not be computed from one another.
     */
    public static final int fab_margin = 2131165477;
}
