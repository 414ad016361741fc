/*
 * Supplies a fresh ThinkingTracker on each call, used by ThinkingTracker's companion factory.
 */
package app.tracking2

class TrackerFactory : () -> ThinkingTracker {
    override fun invoke() = ThinkingTracker()
}
