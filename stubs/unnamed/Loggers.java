// Stand-in for mp4parser's Logger.getLogger.
package unnamed;

import java.util.logging.Logger;

public abstract class Loggers {
    public static Logger forClass(Class type) {
        return Logger.getLogger(type.getName());
    }
}
