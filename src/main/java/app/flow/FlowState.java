/*
 * An empty abstract base for states such as DoneState, FailedState and IndexedValue.
 */
package app.flow;

public abstract class FlowState {
}
