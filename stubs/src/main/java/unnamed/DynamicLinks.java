package unnamed;

import android.net.Uri;

/**
 * Stands in for Firebase Dynamic Links: reads the deep link from the link the app was opened
 * with (the intent's data). A dynamic link carries its deep link in the "link" query parameter;
 * any other link is its own deep link. Nothing is looked up remotely.
 */
public final class DynamicLinks {

    /** The resolved link (PendingDynamicLinkData). */
    public static final class LinkData {
        private final Uri link;

        LinkData(Uri link) {
            this.link = link;
        }

        public Uri getLink() {
            return link;
        }
    }

    public Task<LinkData> getDynamicLink(Uri data) {
        if (data == null) {
            return TaskCompletion.forResult(null);
        }
        Uri link = data;
        String deep = data.isHierarchical() ? data.getQueryParameter("link") : null;
        if (deep != null) {
            link = Uri.parse(deep);
        }
        return TaskCompletion.forResult(new LinkData(link));
    }
}
