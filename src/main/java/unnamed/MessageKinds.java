/*
 * Maps a message layout to a small integer for callers that work with numbers.
 */
package unnamed;

/**
 * The category number of a message kind: 0 banner, 1 modal, 2 image only, 3 card, -1 none.
 */
public final class MessageKinds {
    private MessageKinds() {}

    public static int kindOf(MessageEvent.Kind kind) {
        // Null is checked first because switching on a null enum throws NullPointerException.
        if (kind == null) {
            return -1;
        }
        switch (kind) {
            case BANNER:
                return 0;
            case MODAL:
                return 1;
            case IMAGE_ONLY:
                return 2;
            case CARD:
                return 3;
            default:
                // NOT_SET and any constant not listed above end up here.
                return -1;
        }
    }
}
