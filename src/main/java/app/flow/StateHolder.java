/*
 * A SealedToken that wraps one FlowState, fixed at construction.
 */
package app.flow;

public final class StateHolder extends SealedToken {

    public final FlowState state;

    public StateHolder(FlowState flowState) {
        this.state = flowState;
    }
}
