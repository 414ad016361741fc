package app.flow;

/**
 * The closing state of a flow: once reached, its readers stop waiting for the state they hold.
 */
public final class PendingState extends FlowState {
}
