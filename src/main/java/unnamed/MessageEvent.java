/*
 * Models a fetched message as a header Content that carries a layout Kind. Callers read the kind
 * through getHeader().getType(), e.g. for MessageKinds.
 */
package unnamed;

/**
 * One in-app message as fetched from the backend: its content, whose kind decides whether and how
 * it can be shown.
 */
public class MessageEvent {
    public final Content header;

    public MessageEvent(Content header) {
        this.header = header;
    }

    public Content getHeader() {
        return header;
    }

    /** What the message shows; its kind is the layout (banner, modal, image only, card). */
    public static class Content {
        public final Kind type;

        public Content(Kind type) {
            this.type = type;
        }

        public Kind getType() {
            return type;
        }
    }

    /** The layouts a message may have; NOT_SET when the message carries none. */
    public enum Kind {
        /**
         * MessageKinds.kindOf maps NOT_SET to -1, the same as null.
         */
        BANNER, MODAL, IMAGE_ONLY, CARD, NOT_SET
    }
}
