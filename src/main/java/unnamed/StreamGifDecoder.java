package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifOptions;


import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Decodes GIFs from a stream by reading the whole stream into memory, then delegating to the
 * ByteBuffer decoder.
 */
public class StreamGifDecoder implements ResourceDecoder<InputStream, GifDrawable> {
    public final List<ImageHeaderParser> imageHeaderParsers; // List of ImageHeaderParsers to read the GIF header
    public final ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder; // Decoder to decode ByteBuffer into GifDrawable
    public final ArrayPool arrayPool; // Pool to manage byte arrays

    /**
     * Constructor for initializing the StreamGifDecoder with required parameters.
     *
     * @param imageHeaderParsers List of ImageHeaderParsers for reading the GIF header
     * @param byteBufferDecoder Decoder to convert ByteBuffer into GifDrawable
     * @param arrayPool Array pool for memory management
     */
    public StreamGifDecoder(List<ImageHeaderParser> imageHeaderParsers, ResourceDecoder<ByteBuffer, GifDrawable> byteBufferDecoder, ArrayPool arrayPool) {
        this.imageHeaderParsers = imageHeaderParsers;
        this.byteBufferDecoder = byteBufferDecoder;
        this.arrayPool = arrayPool;
    }

    /**
     * Decodes an InputStream into a GifDrawable resource.
     *
     * @param source The source input stream
     * @param width The target width
     * @param height The target height
     * @param options Encoding options
     * @return A GifDrawable resource, or null if reading the stream fails
     * @throws IOException If an I/O error occurs
     */
    @Override
    public Resource<GifDrawable> decode(InputStream source, int width, int height, Options options) throws IOException {
        // Convert the InputStream to a byte array
        byte[] data = inputStreamToBytes(source);
        // A failed read yields null rather than an exception, so no resource is returned.
        if (data == null) {
            return null; // Return null if data is not available
        }

        // Wrap the byte array into a ByteBuffer and decode it using the byteBufferDecoder
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        // Width, height and options are forwarded unchanged.
        return byteBufferDecoder.decode(byteBuffer, width, height, options);
    }

    /**
     * Converts an InputStream to a byte array.
     *
     * @param is The InputStream to be converted
     * @return A byte array with the GIF data, or null if reading fails
     */
    private static byte[] inputStreamToBytes(InputStream is) {
        // Reads in 16 KiB chunks. The output starts at the same capacity and grows, so the whole
        // GIF ends up held on the heap.
        byte[] buffer = new byte[16384]; // Buffer size for reading data
        ByteArrayOutputStream baos = new ByteArrayOutputStream(buffer.length);
        int read;
        try {
            // Read the input stream and write data into ByteArrayOutputStream
            while ((read = is.read(buffer)) != -1) {
                baos.write(buffer, 0, read);
            }
            baos.flush(); // Ensure all data is written to the output stream
        } catch (IOException e) {
            // Log error if there is any issue during reading
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            return null; // Return null if an exception occurs
        }
        return baos.toByteArray(); // Return the data as a byte array
    }

    /**
     * Checks if the given source can be decoded as a GIF.
     *
     * @param source The source input stream
     * @param options Encoding options
     * @return true if the source is a GIF, false otherwise
     * @throws IOException If an I/O error occurs
     */
    @Override
    public boolean handles(InputStream source, Options options) throws IOException {
        // Determine if the source is a GIF based on the image type from the InputStream
        return !options.get(GifOptions.DISABLE_ANIMATION).booleanValue() &&
                MiscUtils.getImageType(imageHeaderParsers, source, arrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
