package unnamed;

/**
 * The callback a liked-pages request (AdAccountFetcher.getLikedPages) hands its response and error
 * listeners (PageLikesResponseListener, LikedPagesErrorListener); PageLikeHandler is the one they
 * work with.
 */
public interface PageLikesCallback {
}
