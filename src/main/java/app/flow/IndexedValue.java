/*
 * A FlowState that pairs any value with an int index; the constructor takes the value first, then
 * the index.
 */
package app.flow;

public final class IndexedValue extends FlowState {

    public final int index;
    public final Object getValue;

    public IndexedValue(Object obj, int i) {
        this.getValue = obj;
        this.index = i;
    }
}
