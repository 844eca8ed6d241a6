/*
 * IOException that wraps another throwable as its cause and adds no state.
 */
package unnamed;

import java.io.IOException;

public final class WrappedIOException extends IOException {
  public WrappedIOException(Throwable cause) {
    super(cause);
  }
}
