package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

public class LazyMessageHolder {
    static {
        jp2.a();
    }

    public volatile wq2 schemaSource;
    public volatile ap2 defaultInstance;

    /**
     * The value is read from defaultInstance if set, otherwise from schemaSource, and is 0 when
     * neither is set.
     */
    public final int getSerializedSize() {
        if (this.defaultInstance != null) {
            return ((zo2)this.defaultInstance).o.length;
        }
        if (this.schemaSource != null) {
            return this.schemaSource.c();
        }
        return 0;
    }

    /**
     * This is double-checked locking. The volatile fields let the unlocked read see a fully built
     * instance, and ap2.m is used when no schema exists.
     */
    public final ap2 getDefaultInstance() {
        if (this.defaultInstance != null) {
            return this.defaultInstance;
        }
        LazyMessageHolder lazyMessageHolder = this;
        synchronized (lazyMessageHolder) {
            if (this.defaultInstance != null) {
                return this.defaultInstance;
            }
            this.defaultInstance = this.schemaSource == null ? ap2.m : this.schemaSource.b();
            return this.defaultInstance;
        }
    }

    /**
     * Only the first schema is kept and later calls change nothing. The default instance is reset
     * to ap2.m.
     */
    public final void setSchema(wq2 schema) {
        if (this.schemaSource != null) {
            return;
        }
        LazyMessageHolder lazyMessageHolder = this;
        synchronized (lazyMessageHolder) {
            if (this.schemaSource != null) {
                return;
            }
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                this.schemaSource = schema;
                this.defaultInstance = ap2.m;
            }
            catch (InvalidProtocolBufferException e) {
                this.schemaSource = schema;
                this.defaultInstance = ap2.m;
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
        xq2 ownSchema = this.schemaSource;
        xq2 otherSchema = lazyMessageHolder.schemaSource;
        if (ownSchema == null && otherSchema == null) {
            return this.getDefaultInstance().equals(lazyMessageHolder.getDefaultInstance());
        }
        if (ownSchema != null && otherSchema != null) {
            return ownSchema.equals(otherSchema);
        }
        // Only one side has a schema here, so the other holder takes one through setSchema. equals
        // therefore mutates its argument or itself.
        if (ownSchema != null) {
            lazyMessageHolder.setSchema(ownSchema.d());
            return ownSchema.equals(lazyMessageHolder.schemaSource);
        }
        this.setSchema(otherSchema.d());
        return this.schemaSource.equals(otherSchema);
    }

    // Constant, since equal holders may be compared through different representations.
    @Override
    public int hashCode() {
        return 1;
    }
}
