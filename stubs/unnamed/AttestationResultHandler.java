// Stand-in for the OMID attestation callback with the request's parameters.
package unnamed;

import java.util.HashMap;

public final class AttestationResultHandler {
    public final HashMap params;

    public AttestationResultHandler(HashMap params) {
        this.params = params;
    }
}
