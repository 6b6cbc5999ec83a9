/*
 * Holds an immutable list of seen campaigns and converts it to and from protobuf bytes by hand,
 * using CodedInputStream and CodedOutputStream. parser returns a function that walks the tags and
 * opens a length limit around each nested record. toByteArray writes the same layout back.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The in-app messaging campaigns already seen on this device (the stored impression list). Kept
 * in its protobuf wire form: field 1 repeats the impressions, each with the campaign id (1) and
 * the impression time (2).
 */
public final class CampaignDataSource {
    private static final CampaignDataSource DEFAULT_INSTANCE = new CampaignDataSource(Collections.<SeenCampaign>emptyList());

    public final List<SeenCampaign> seenCampaigns;

    public CampaignDataSource(List<SeenCampaign> seenCampaigns) {
        // The list is copied and then wrapped, so later changes to the caller's list don't show
        // here and callers can't change this one.
        this.seenCampaigns = Collections.unmodifiableList(new ArrayList<>(seenCampaigns));
    }

    public static CampaignDataSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public List<SeenCampaign> getSeenCampaigns() {
        return seenCampaigns;
    }

    /** Reads an impression list from its wire form. */
    public static MessageParser<CampaignDataSource> parser() {
        return input -> {
            try {
                CodedInputStream in = CodedInputStream.newInstance(input);
                List<SeenCampaign> list = new ArrayList<>();
                int tag;
                while ((tag = in.readTag()) != 0) {
                    // A tag is (field << 3) | wire type, so 10 is field 1 length-delimited and 16
                    // is field 2 varint.
                    if (tag == 10) {
                        // The record's length bounds the inner loop, so readTag returns 0 at the
                        // record's end; popLimit then restores the outer bound.
                        int limit = in.pushLimit(in.readRawVarint32());
                        // A field missing from a record keeps the protobuf default: an empty id or
                        // a time of 0.
                        String id = "";
                        long time = 0L;
                        int inner;
                        while ((inner = in.readTag()) != 0) {
                            if (inner == 10) {
                                id = in.readStringRequireUtf8();
                            } else if (inner == 16) {
                                time = in.readInt64();
                            } else if (!in.skipField(inner)) {
                                break;
                            }
                        }
                        in.popLimit(limit);
                        list.add(new SeenCampaign(id, time));
                    } else if (!in.skipField(tag)) {
                        break;
                    }
                }
                return new CampaignDataSource(list);
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
        };
    }

    /** The wire form {@link #parser()} reads. */
    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (SeenCampaign seen : seenCampaigns) {
                // Each record is length-prefixed, so its body size must be known before the tag
                // and length are written. Every record writes both fields, even when they hold
                // default values.
                int size = CodedOutputStream.computeStringSize(1, seen.campaignId)
                        + CodedOutputStream.computeInt64Size(2, seen.impressionTimestampMillis);
                out.writeTag(1, 2);
                out.writeUInt32NoTag(size);
                out.writeString(1, seen.campaignId);
                out.writeInt64(2, seen.impressionTimestampMillis);
            }
            // Without flush, bytes still buffered in the coded stream would be missing from the
            // array.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
