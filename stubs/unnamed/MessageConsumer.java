// Stand-in for the ads SDK's GMSG handler.
package unnamed;

import java.util.Map;

public interface MessageConsumer {
    void handle(Map params, Object source);
}
