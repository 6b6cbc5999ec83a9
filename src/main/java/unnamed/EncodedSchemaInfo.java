/*
 * Holds a message default instance, an info string and an object array, and decodes a flags value
 * from the start of the info string. In flags, bit 2 reports message-set wire format, and bit 1
 * makes getSyntax return 1 instead of 2.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class EncodedSchemaInfo implements SchemaInfo {
    public final MessageLite schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    @Override
    public final MessageLite getDefaultInstance() {
        return this.schema;
    }

    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }

    @Override
    public final int getSyntax() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    public EncodedSchemaInfo(MessageLite schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        // An empty info string throws StringIndexOutOfBoundsException here. A first char below
        // 0xD800 is itself the flags value.
        int first = info.charAt(0);
        if (first < 55296) {
            this.flags = first;
        } else {
            // Characters from 0xD800 up carry 13 bits each; the first one below 0xD800 ends the value.
            char next;
            int value = first & 8191;
            int shift = 13;
            int index = 1;
            do {
                next = info.charAt(index++);
                if (next < '\ud800') break;
                value |= (next & 8191) << shift;
                shift += 13;
            } while (true);
            // For example, chars 0xE001 then 0x0005 give value 1 and then 1 | 5 << 13 = 40961.
            this.flags = value | next << shift;
        }
    }
}
