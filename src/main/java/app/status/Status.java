/*
 * Immutable holder for one int status code, printed as "Status: " plus the code.
 */
package app.status;

import java.util.Arrays;
import java.util.Locale;

public final class Status {
  public final int status;

  public Status(int status) {
    this.status = status;
  }

  @Override
  public final String toString() {
    String format = "Status: %d";
    Object[] args = new Object[] {this.status};
    int length = args.length;
    args = Arrays.copyOf(args, length);
    // A null Locale makes String.format apply no localization.
    return String.format((Locale) null, format, (Object[]) args);
  }
}
