/*
 * Checked exception that carries a message and an integer error code.
 */
package unnamed;

public final class ErrorCodeException extends Exception 
{
  public final int errorCode;

  public ErrorCodeException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }
}
