package app.concurrent;

import java.util.concurrent.Executor;

/**
 * Implementation of {@link Executor} that directly executes the runnable immediately.
 */
public final class DirectExecutor implements Executor {
  /**
   * Shared instance; the executor keeps no state, so one is enough.
   */
  public static final DirectExecutor instance = new DirectExecutor();

  /**
   * Runs the command on the caller's thread before returning, so exceptions reach the caller.
   */
  @Override
  public final void execute(Runnable command) {
    command.run();
  }
}
