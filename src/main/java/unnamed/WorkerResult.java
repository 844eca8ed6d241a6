/*
 * The four outcomes a worker can report: success, permanent or retriable failure, or buffered.
 */
package unnamed;

public enum WorkerResult {
    SUCCESS,
    PERMANENT_FAILURE,
    RETRIABLE_FAILURE,
    BUFFERED
}
