/*
 * Callback that receives a JSON result tagged with its method name, and names the executor to run
 * on.
 */
package unnamed;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface JsonCallback {
    boolean onJsonResult(String jsMethod, JSONObject result);

    Executor getExecutor();
}
