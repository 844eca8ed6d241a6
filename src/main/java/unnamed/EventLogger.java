/*
 * Declares logging for events, debug messages, warnings and errors; all but events take a
 * LogSource.
 */
package unnamed;

public interface EventLogger {
   void logEvent(String context);

   void logDebug(String message, LogSource source);

   void logWarning(String message, LogSource source);

   void logError(LogSource source, String message, Throwable throwable);
}
