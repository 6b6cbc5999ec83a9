/*
 * Keeps a message in one of two forms, a parsed MessageLite or its serialized bytes, and produces
 * the bytes on demand. getDefaultInstance builds the byte form from the message once and caches
 * it, while setSchema stores a message only when none is set yet. equals compares messages when
 * both sides have one and bytes when neither does, and fills in the missing side otherwise. Both
 * fields are volatile and are written under the instance lock.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public class LazyMessageHolder {
    static {
        ExtensionRegistryLite.getEmptyRegistry();
    }

    public volatile MessageLite schemaSource;
    public volatile ByteString defaultInstance;

    /**
     * Cached bytes take priority over the message, and with neither set the size is 0.
     */
    public final int getSerializedSize() {
        if (this.defaultInstance != null) {
            return this.defaultInstance.size();
        }
        if (this.schemaSource != null) {
            return this.schemaSource.getSerializedSize();
        }
        return 0;
    }

    /**
     * This is double-checked locking. The volatile fields let the unlocked read see a fully built
     * instance, and ByteString.EMPTY is used when no schema exists.
     */
    public final ByteString getDefaultInstance() {
        if (this.defaultInstance != null) {
            return this.defaultInstance;
        }
        synchronized (this) {
            if (this.defaultInstance != null) {
                return this.defaultInstance;
            }
            this.defaultInstance = this.schemaSource == null ? ByteString.EMPTY : this.schemaSource.toByteString();
            return this.defaultInstance;
        }
    }

    /**
     * Only the first schema is kept and later calls change nothing. The default instance is reset
     * to ByteString.EMPTY.
     */
    public final void setSchema(MessageLite schema) {
        if (this.schemaSource != null) {
            return;
        }
        synchronized (this) {
            if (this.schemaSource != null) {
                return;
            }
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                this.schemaSource = schema;
                this.defaultInstance = ByteString.EMPTY;
            }
            catch (InvalidProtocolBufferException e) {
                this.schemaSource = schema;
                this.defaultInstance = ByteString.EMPTY;
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LazyMessageHolder)) {
            return false;
        }
        LazyMessageHolder lazyMessageHolder = (LazyMessageHolder)object;
        MessageLiteOrBuilder ownSchema = this.schemaSource;
        MessageLiteOrBuilder otherSchema = lazyMessageHolder.schemaSource;
        if (ownSchema == null && otherSchema == null) {
            return this.getDefaultInstance().equals(lazyMessageHolder.getDefaultInstance());
        }
        if (ownSchema != null && otherSchema != null) {
            return ownSchema.equals(otherSchema);
        }
        // When only one side has a message, the other side is given the default instance of the
        // same type through setSchema, which also sets its bytes to ByteString.EMPTY. The two
        // messages are then compared, so equals can change the holder being compared.
        if (ownSchema != null) {
            lazyMessageHolder.setSchema(ownSchema.getDefaultInstanceForType());
            return ownSchema.equals(lazyMessageHolder.schemaSource);
        }
        this.setSchema(otherSchema.getDefaultInstanceForType());
        return this.schemaSource.equals(otherSchema);
    }

    // Constant, since equal holders may be compared through different representations.
    @Override
    public int hashCode() {
        return 1;
    }
}
