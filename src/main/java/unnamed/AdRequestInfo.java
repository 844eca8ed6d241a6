/*
 * Holds the details of one ad request: the bidder's name, the extras, an id, a label and an
 * enabled flag, all fixed at construction, plus two mutable fields set afterwards.
 */
package unnamed;

import org.json.JSONObject;

public final class AdRequestInfo {
    public final String sourceName;
    public final JSONObject extras;
    public final String requestId;
    public final String label;
    public final boolean enabled;
    // Read by AppUtils.getRequestType: an overridden request, else the parcel's extension and tag
    public boolean overridden;
    public AdRequestParcel request;

    /**
     * Only bidder.name is kept, so bidder must not be null. The request field stays null until
     * something assigns it.
     */
    public AdRequestInfo(String requestId, AdSource bidder, String label, JSONObject extras, boolean enabled) {
        this.sourceName = bidder.name;
        this.extras = extras;
        this.requestId = requestId;
        this.label = label;
        this.enabled = enabled;
    }
}
