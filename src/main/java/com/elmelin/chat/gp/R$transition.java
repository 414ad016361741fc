/*
 * Holds one transition id, shared_element_transition, of the kind
 * TransitionInflater.inflateTransition turns into a Transition object.
 */
package com.elmelin.chat.gp;

public final class R$transition {
    public static final int shared_element_transition = 2132148224;
}
