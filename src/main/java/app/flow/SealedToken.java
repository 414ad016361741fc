/*
 * An empty abstract base; StateHolder is its subclass here.
 */
package app.flow;

public abstract class SealedToken {
}
