// Stand-in for the parameters of an ads loader: its request and config.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AdLoaderParams {
    public static final class Request {
        public boolean firstPartyCheck;
        public final List tags = new ArrayList();
        public final List sizes = new ArrayList();
        public boolean enabled;
    }

    public static final class Config {
        public Object sizeConfig;
    }

    public final Request request = new Request();
    public final Config config = new Config();
}
