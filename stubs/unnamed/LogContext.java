// Stand-in for the metrics context of a LeveledLogger.
package unnamed;

public final class LogContext {
}
