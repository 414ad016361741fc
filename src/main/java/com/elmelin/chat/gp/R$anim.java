/*
 * Holds the int ids of the app's view animations. Each is a static final constant that Java copies
 * into every class that reads it, so code hands these ids to Android's animation loaders instead
 * of doing arithmetic on them. Values rise in name order, from alpha_out at 2130771980 to slide_up
 * at 2130772034.
 */
package com.elmelin.chat.gp;

public final class R$anim {
    public static final int alpha_out = 2130771980;
    public static final int fade_in = 2130772004;
    public static final int fade_out = 2130772005;
    /**
     * flip_in and flip_out, like the fade, pop, scale and slide pairs, are two separate ids
     * (2130772006 and 2130772007), so each direction is looked up by its own constant.
     */
    public static final int flip_in = 2130772006;
    public static final int flip_out = 2130772007;
    public static final int pop_enter = 2130772024;
    public static final int pop_exit = 2130772025;
    public static final int pulse = 2130772026;
    public static final int scale_big_in = 2130772027;
    public static final int scale_small_out = 2130772028;
    public static final int slide_down = 2130772029;
    public static final int slide_in_left = 2130772030;
    public static final int slide_in_right = 2130772031;
    public static final int slide_out_left = 2130772032;
    public static final int slide_out_right = 2130772033;
    public static final int slide_up = 2130772034;
}
