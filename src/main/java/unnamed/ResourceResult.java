/*
 * A result object pairing a Google Play services Status with a loaded resource, its metadata and
 * an integer code for where the resource came from.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class ResourceResult implements Result {
    public final Status status;
    public final int source;
    public final CipherKeyHolder resource;
    public final ResourceMetadata metadata;

    @Override
    public final Status getStatus() {
        return this.status;
    }

    public final String describeSource() {
        int source = this.source;
        String description;
        // Codes 0 to 2 map to network, disk file and default resource; any other value throws
        // IllegalStateException instead of returning text.
        switch(source) {
            case 0:
                description = "Network";
                break;
            case 1:
                description = "Saved file on disk";
                break;
            case 2:
                description = "Default resource";
                break;
            default:
                throw new IllegalStateException("Resource source is unknown.");
        }

        return description;
    }

    public ResourceResult(Status status, int source, CipherKeyHolder resource, ResourceMetadata metadata) {
        this.status = status;
        this.source = source;
        this.resource = resource;
        this.metadata = metadata;
    }
}
