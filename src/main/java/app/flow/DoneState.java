/*
 * A stateless FlowState shared through its one INSTANCE, so it can be compared by identity.
 */
package app.flow;

public final class DoneState extends FlowState {
    public static final DoneState INSTANCE = new DoneState();
}
