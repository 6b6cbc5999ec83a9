/*
 * Static helpers used across the app. There are keyframe decoders that pass a JSON reader to
 * KeyframesParser with a scale and a value parser, and colour blending in linear light. There are
 * RecyclerView scrollbar estimates, Canvas Z-ordering per API level, Volley cache header parsing
 * and building, image header probing over Glide parsers, tracing and logging gates, and a Volley
 * request queue factory. Shared state is limited to reflection handles filled lazily on first use
 * and the context kept by initialize. parseCacheHeaders builds a Cache.Entry, and
 * createCacheHeaders turns that entry's etag and lastModified back into conditional request
 * headers.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import androidx.recyclerview.widget.OrientationHelper;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Trace;
import android.util.Log;
import android.util.Property;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public final class MiscUtils {

  /**
   * Filled, together with traceTagApp, the first time isTracingEnabled takes the reflection path;
   * null until then.
   */
  public static Method isTagEnabledMethod;
  public static long traceTagApp;


  public static FloatAnimationProvider decodeDefault(JsonTokenReader jsonReader,
      Composition composition) throws ReaderException {
    return decodeWithScale(jsonReader, composition, true);
  }

  /**
   * When isDp is true, ScreenUtils.dpScale() is passed as the scale factor; when false, 1 is
   * passed.
   */
  public static FloatAnimationProvider decodeWithScale(JsonTokenReader jsonReader,
      Composition composition, boolean isDp)
      throws ReaderException {
    return new FloatAnimationProvider(
        KeyframesParser.parse(jsonReader, composition, isDp ? ScreenUtils.dpScale() : 1f,
            FloatValueParser.INSTANCE));
  }

  public static AnimatableVectorValue decodeVector(JsonTokenReader jsonReader,
      Composition composition) throws ReaderException {
    return new AnimatableVectorValue(parseList(jsonReader, composition, VectorValueParser.INSTANCE));
  }

  /**
   * Always scaled by ScreenUtils.dpScale(), unlike the vector and integer decoders, which go
   * through parseList with scale 1.
   */
  public static AnimatableScaledValue decodeScaled(JsonTokenReader jsonReader,
      Composition composition) throws ReaderException {
    return new AnimatableScaledValue(
        KeyframesParser.parse(jsonReader, composition, ScreenUtils.dpScale(),
            ScaledValueParser.INSTANCE));
  }

  public static IntegerSourceFactory decodeSimple(JsonTokenReader jsonReader,
      Composition composition)
      throws ReaderException {
    return new IntegerSourceFactory(parseList(jsonReader, composition, IntegerValueParser.INSTANCE));
  }

  public static <T> List<Keyframe<T>> parseList(JsonTokenReader jsonReader,
      Composition composition, ValueParser<T> valueParser)
      throws ReaderException {
    return KeyframesParser.parse(jsonReader, composition, 1f, valueParser);
  }

  /**
   * The application context handed to initialize, kept for the life of the process.
   */
  public static volatile Context applicationContext;

  /**
   * Keeps the application context of the first call; SplashActivity calls this once per start-up
   * step, and later calls change nothing.
   */
  public static void initialize(Context context) {
    if (applicationContext == null && context != null) {
      // The application context is stored rather than the given one, so an Activity passed in is
      // not what stays referenced. A null context leaves the field untouched.
      applicationContext = context.getApplicationContext();
    }
  }

  /** Linear interpolation: a at percentage 0, b at percentage 1. */
  public static float lerp(float a, float b, float percentage) {
    // Example: lerp(10, 20, 0.25) = 10 + 0.25 * 10 = 12.5. Percentages outside 0..1 extrapolate
    // past a or b.
    return a + percentage * (b - a);
  }

  /**
   * sRGB decoding curve: values up to 0.04045 use the linear segment. Example: 0.5 becomes ((0.5 +
   * 0.055) / 1.055)^2.4 ≈ 0.214.
   */
  public static float srgbToLinear(float c) {
    if (c <= 0.04045f) {
      return c / 12.92f;
    } else {
      return (float) Math.pow((c + 0.055f) / 1.055f, 2.4f);
    }
  }

  /**
   * Inverse of srgbToLinear, so 0.214 maps back to about 0.5. Values up to 0.0031308 use the
   * linear segment.
   */
  public static float linearToSrgb(float c) {
    if (c <= 0.0031308f) {
      return c * 12.92f;
    } else {
      return (float) (1.055f * Math.pow(c, 1.f / 2.4f) - 0.055f);
    }
  }

  /**
   * Blends red, green and blue in linear light, while alpha is blended directly. Example: f 0.5
   * between 0xFF000000 and 0xFFFFFFFF gives linear 0.5. That re-encodes to 1.055 * 0.5^(1/2.4) -
   * 0.055 ≈ 0.735, and 0.735 * 255 rounds to 188, giving 0xFFBCBCBC rather than 0xFF808080.
   */
  public static int interpolateColor(float f, int integerColor1, int integerColor2) {
    // Equal colours return at once, whatever f is.
    if (integerColor1 == integerColor2) {
      return integerColor1;
    }
    float startA = ((integerColor1 >> 24) & 0xff) / 255f;
    float startR = srgbToLinear(((integerColor1 >> 16) & 0xff) / 255f);
    float startG = srgbToLinear(((integerColor1 >> 8) & 0xff) / 255f);
    float startB = srgbToLinear((integerColor1 & 0xff) / 255f);

    float endA = ((integerColor2 >> 24) & 0xff) / 255f;
    float endR = srgbToLinear(((integerColor2 >> 16) & 0xff) / 255f);
    float endG = srgbToLinear(((integerColor2 >> 8) & 0xff) / 255f);
    float endB = srgbToLinear((integerColor2 & 0xff) / 255f);

    float a = lerp(startA, endA, f);
    float r = lerp(startR, endR, f);
    float g = lerp(startG, endG, f);
    float b = lerp(startB, endB, f);

    int r255 = Math.round(linearToSrgb(r) * 255f);
    int g255 = Math.round(linearToSrgb(g) * 255f);
    int b255 = Math.round(linearToSrgb(b) * 255f);
    int a255 = Math.round(a * 255f);

    // Channels are not clamped, so f must stay within 0..1 for each result to fit its 8 bits
    // before they are ORed together.
    return a255 << 24 | r255 << 16 | g255 << 8 | b255;
  }

  public static void checkArgument(boolean expression, String errorMessageTemplate) {
    if (!expression) {
      throw new IllegalArgumentException(errorMessageTemplate);
    }
  }

  /** Estimates the total scroll range from the laid-out children. */
  public static int computeScrollExtent(
      RecyclerView.State state,
      OrientationHelper orientationHelper,
      View startChild,
      View endChild,
      RecyclerView.LayoutManager layoutManager,
      boolean smoothScrollbarEnabled) {
    // No children, no items or a missing boundary view gives 0. The same guard opens the other two
    // scroll helpers.
    if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
      return 0;
    }
    if (!smoothScrollbarEnabled) {
      // Without the smooth scrollbar, the range is simply the item count.
      return state.getItemCount();
    }
    // smooth scrollbar enabled. try to estimate virtual position
    final int laidOutArea =
        orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(
            startChild);
    final int laidOutRange =
        Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild))
            + 1;
    // estimate a size for full list.
    return (int) ((float) laidOutArea / laidOutRange * state.getItemCount());
  }

  /**
   * Gives the visible extent: the number of laid-out items when the scrollbar isn't smooth,
   * otherwise their pixel span capped at the helper's total space. Example: 600 px laid out with
   * 500 px of total space gives 500.
   */
  public static int computeItemSpan(
      RecyclerView.State state,
      OrientationHelper orientationHelper,
      View startChild,
      View endChild,
      RecyclerView.LayoutManager layoutManager,
      boolean smoothScrollbarEnabled) {
    if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
      return 0;
    }
    if (!smoothScrollbarEnabled) {
      return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(
          endChild)) + 1;
    }
    int scrollbarSize =
        orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(
            startChild);
    return Math.min(orientationHelper.getTotalSpace(), scrollbarSize);
  }

  public static int computeScrollOffset(
      RecyclerView.State state,
      OrientationHelper orientationHelper,
      View startChild,
      View endChild,
      RecyclerView.LayoutManager layoutManager,
      boolean smoothScrollbarEnabled,
      boolean reverseLayout) {
    if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
      return 0;
    }
    final int minPosition =
        Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
    final int maxPosition =
        Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
    // Counts the items before the first visible one, counted from the end when the layout is
    // reversed. Example: 50 items with a highest visible position of 40 gives 50 - 40 - 1 = 9.
    final int itemsBefore =
        reverseLayout ? Math.max(0, state.getItemCount() - maxPosition - 1)
            : Math.max(0, minPosition);
    if (!smoothScrollbarEnabled) {
      return itemsBefore;
    }
    final int laidOutArea = Math.abs(
        orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(
            startChild));
    final int itemRange =
        Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild))
            + 1;
    final float avgSizePerRow = (float) laidOutArea / itemRange;

    // Adds how far the first child sits past the start padding. Example: 3 items before, 100 px
    // per item, start padding 0 and a child starting at -20 give 300 + 20 = 320.
    return Math.round(itemsBefore * avgSizePerRow + (orientationHelper.getStartAfterPadding() -
        orientationHelper.getDecoratedStart(startChild)));
  }

  public static void enableZ(Canvas canvas, boolean value) {
    if (Build.VERSION.SDK_INT >= 29) {
      if (value) {
        canvas.enableZ();
      } else {
        canvas.disableZ();
      }
    } else if (Build.VERSION.SDK_INT == 28) {
      // API 28 throws, so callers must not reach this on Pie.
      throw new IllegalStateException("This method doesn't work on Pie!");
    } else {
      // Older versions reach the hidden barrier methods through reflection.
      if (!reflectionInitialized) {
        try {
          insertReorderBarrierMethod = Canvas.class.getDeclaredMethod("insertReorderBarrier");
          insertReorderBarrierMethod.setAccessible(true);
          insertInorderBarrierMethod = Canvas.class.getDeclaredMethod("insertInorderBarrier");
          insertInorderBarrierMethod.setAccessible(true);
        } catch (NoSuchMethodException ignored) {
        }
        // Marked done even when lookup failed, so the lookup runs once. Methods that can't be
        // found turn later calls into no-ops.
        reflectionInitialized = true;
      }
      try {
        if (value && insertReorderBarrierMethod != null) {
          insertReorderBarrierMethod.invoke(canvas);
        }
        if (!value && insertInorderBarrierMethod != null) {
          insertInorderBarrierMethod.invoke(canvas);
        }
      } catch (IllegalAccessException e) {
      } catch (InvocationTargetException e) {
        // An exception thrown inside the barrier method is rethrown wrapped in a RuntimeException.
        // IllegalAccessException is silently ignored.
        throw new RuntimeException(e.getCause());
      }
    }
  }

  public static boolean reflectionInitialized;
  public static Method insertReorderBarrierMethod;
  public static Method insertInorderBarrierMethod;


  /** Builds conditional request headers from a cache entry. */
  public static Map<String, String> createCacheHeaders(Cache.Entry entry) {
    // If there's no cache entry, we're done.
    if (entry == null) {
      return Collections.emptyMap();
    }

    // Only fields that are present become headers. An entry with no etag and lastModified ≤ 0
    // gives an empty map.
    Map<String, String> headers = new HashMap<>();

    if (entry.etag != null) {
      headers.put("If-None-Match", entry.etag);
    }

    if (entry.lastModified > 0) {
      // lastModified is in epoch milliseconds and is written as an HTTP date in GMT. A new
      // formatter is built per call because SimpleDateFormat is not thread-safe.
      SimpleDateFormat httpDateFormat =
          new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
      httpDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
      headers.put("If-Modified-Since", httpDateFormat.format(new Date(entry.lastModified)));
    }

    return headers;
  }

  public static boolean isWithinLimits(int outWidth, int outHeight) {
    // True only when neither dimension is Integer.MIN_VALUE and the size fits within 512 × 384.
    // Example: 512 × 384 gives true, 513 × 10 gives false.
    if(outWidth!=Integer.MIN_VALUE && outHeight!=Integer.MIN_VALUE && outWidth<=512 && outHeight<=384)
    {
      return true;
    }else
      return false;
  }

  /**
   * Mark read limit of 5 MiB: the stream can still be reset after up to this many bytes have been
   * read.
   */
  private static final int MARK_POSITION = 5 * 1024 * 1024;

  public static int getImageOrientation(List<ImageHeaderParser> parsers,
      InputStream is, final ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return -1;
    }

    // A stream without mark support is wrapped in a RecyclableBufferedInputStream backed by the
    // given pool, so it can be marked and reset.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    is.mark(MARK_POSITION);


    StreamOrientationReader orientationReader = new StreamOrientationReader(is, byteArrayPool);
    return getOrientationFromParsers(parsers, orientationReader);
  }

  /**
   * Parsers are tried in list order, and the first result other than -1 wins. An empty list, or no
   * parser finding an orientation, gives -1.
   */
  public static int getOrientationFromParsers(List<ImageHeaderParser> imageHeaderParsers,
      OrientationReader handler) throws IOException {
    for (int i = 0, size = imageHeaderParsers.size(); i < size; i++) {
      ImageHeaderParser parser = imageHeaderParsers.get(i);
      int orientation = handler.getOrientation(parser);
      if (orientation != -1) {
        return orientation;
      }
    }
    return -1;
  }

  public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers,
      InputStream is, ArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    is.mark(MARK_POSITION);

    StreamTypeReader typeReader = new StreamTypeReader(is);
    return getTypeFromParsers(parsers, typeReader);
  }

  public static ImageHeaderParser.ImageType getTypeFromParsers(
      List<ImageHeaderParser> imageHeaderParsers, TypeReader handler)
      throws IOException {
    // Same first-match rule as the orientation lookup, with UNKNOWN as the no-result value.
    for (int i = 0, size = imageHeaderParsers.size(); i < size; i++) {
      ImageHeaderParser parser = imageHeaderParsers.get(i);
      ImageHeaderParser.ImageType type = handler.getType(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static boolean isTracingEnabled() {
    try {
      // While no reflective handle is cached, the public Trace.isEnabled is tried. Only a
      // NoSuchMethodError or NoClassDefFoundError from it falls through to reflection.
      if (isTagEnabledMethod == null) {
        return Trace.isEnabled();
      }
    } catch (NoSuchMethodError | NoClassDefFoundError e) {
    }

    boolean result = false;
    try {
      if (isTagEnabledMethod == null) {
        Class<?> clazz = Trace.class;
        Field traceApp = clazz.getField("TRACE_TAG_APP");
        traceTagApp = traceApp.getLong(null);
        // TRACE_TAG_APP and isTagEnabled are looked up once and cached. From then on the public
        // call above is skipped.
        isTagEnabledMethod = clazz.getMethod("isTagEnabled", Long.TYPE);
      }
      result = (boolean) isTagEnabledMethod.invoke(null, traceTagApp);
    } catch (Exception e) {
      // Exceptions thrown by isTagEnabled itself are rethrown, with a RuntimeException unwrapped
      // as is. Lookup or access failures are only logged at verbose level, and false is returned.
      if (e instanceof InvocationTargetException) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
          throw (RuntimeException) cause;
        } else {
          throw new RuntimeException(cause);
        }
      } else {
        Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
      }
    }

    return result;
  }

  /** Returns true if uri is a media uri. */
  public static boolean isMediaStoreUri(Uri uri) {
    return uri != null
        && "content".equals(uri.getScheme())
        && "media".equals(uri.getAuthority());
  }

  /**
   * Only log at the {@link Log#VERBOSE} level if the log is loggable at the {@link Log#VERBOSE}
   * level.
   *
   * <p>This method is identical to {@link #logWarning} except it logs at a different log level.
   *
   * @param tag The log tag.
   * @param message The message to log.
   */
  public static void logVerbose(String tag, String message) {
    if (Log.isLoggable(tag, Log.VERBOSE)) {
      Log.v(tag, message);
    }
  }

  /**
   * Only log at the {@link Log#WARN} level if the log is loggable at the {@link Log#WARN} level.
   *
   * <p>This method is identical to {@link #logVerbose} except it logs at a different log level.
   *
   * @param tag The log tag.
   * @param message The message to log.
   */
  public static void logWarning(String tag, String message) {
    if (Log.isLoggable(tag, Log.WARN)) {
      Log.w(tag, message);
    }
  }

  public static RequestQueue newRequestQueue(Context context) {
    // HurlStack rewrites each request URL through GraphEndpoint::rewrite before the connection is
    // opened.
    BasicNetwork stack = new BasicNetwork(new HurlStack(GraphEndpoint::rewrite));

    Context applicationContext = context.getApplicationContext();
    // Responses are cached on disk in the directory given by VolleyCacheDirProvider. Each call
    // builds and starts a separate queue with its own dispatcher threads.
    RequestQueue queue = new RequestQueue(new DiskBasedCache(new VolleyCacheDirProvider(applicationContext)),
        stack);
    // Stops any running dispatchers, then starts the cache dispatcher and the network dispatchers.
    queue.start();
    return queue;
  }


  public static <T> ObjectAnimator createPathAnimator(final T target,
      Property<T, PointF> property, Path path) {
    // The null converter means the property must take a PointF directly. The animator moves it
    // along the points of path.
    return ObjectAnimator.ofObject(target, property, null, path);
  }

  public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
    // The current time is read once, so the soft and final expiries share the same base.
    long now = System.currentTimeMillis();

    Map<String, String> headers = response.headers;
    if (headers == null) {
      return null;
    }

    long serverDate = 0;
    long lastModified = 0;
    long serverExpires = 0;
    long softExpire = 0;
    long finalExpire = 0;
    long maxAge = 0;
    long staleWhileRevalidate = 0;
    boolean hasCacheControl = false;
    boolean mustRevalidate = false;

    String serverEtag = null;
    String headerValue;

    headerValue = headers.get("Date");
    if (headerValue != null) {
      serverDate = parseDateAsEpoch(headerValue);
    }

    headerValue = headers.get("Cache-Control");
    if (headerValue != null) {
      hasCacheControl = true;
      String[] tokens = headerValue.split(",", 0);
      for (int i = 0; i < tokens.length; i++) {
        String token = tokens[i].trim();
        // no-cache or no-store anywhere in Cache-Control means nothing is cached, and null is
        // returned.
        if (token.equals("no-cache") || token.equals("no-store")) {
          return null;
        } else if (token.startsWith("max-age=")) {
          try {
            // An unparsable max-age is ignored and leaves 0, making the soft expiry equal to now.
            maxAge = Long.parseLong(token.substring(8));
          } catch (Exception e) {
          }
        } else if (token.startsWith("stale-while-revalidate=")) {
          try {
            staleWhileRevalidate = Long.parseLong(token.substring(23));
          } catch (Exception e) {
          }
        } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
          mustRevalidate = true;
        }
      }
    }

    headerValue = headers.get("Expires");
    if (headerValue != null) {
      serverExpires = parseDateAsEpoch(headerValue);
    }

    headerValue = headers.get("Last-Modified");
    if (headerValue != null) {
      lastModified = parseDateAsEpoch(headerValue);
    }

    serverEtag = headers.get("ETag");

    // Cache-Control takes precedence over Expires. Example: max-age=60 with
    // stale-while-revalidate=30 gives softTtl now + 60 s and ttl now + 90 s. Adding
    // must-revalidate makes ttl equal to softTtl.
    if (hasCacheControl) {
      softExpire = now + maxAge * 1000;
      finalExpire = mustRevalidate
          ? softExpire
          : softExpire + staleWhileRevalidate * 1000;
    } else if (serverDate > 0 && serverExpires >= serverDate) {
      softExpire = now + (serverExpires - serverDate);
      finalExpire = softExpire;
    }

    Cache.Entry entry = new Cache.Entry();
    entry.data = response.data;
    entry.etag = serverEtag;
    entry.softTtl = softExpire;
    entry.ttl = finalExpire;
    entry.serverDate = serverDate;
    entry.lastModified = lastModified;
    entry.responseHeaders = headers;
    entry.allResponseHeaders = response.allHeaders;

    return entry;
  }

  public static String parseCharset(Map<String, String> headers) {
    return parseCharsetOrDefault(headers, "ISO-8859-1");
  }

  /**
   * The first ';' segment is the media type and is skipped. Example: "application/json;
   * charset=utf-8" gives "utf-8". A missing header or charset parameter gives defaultCharset.
   */
  public static String parseCharsetOrDefault(Map<String, String> headers, String defaultCharset) {
    if (null == headers) {
      return defaultCharset;
    }
    String charsetKey = "Content-Type";
    String contentType = headers.get(charsetKey);
    if (contentType != null) {
      String[] params = contentType.split(";", 0);
      for (int i = 1; i < params.length; i++) {
        String[] pair = params[i].trim().split("=", 0);
        if (pair.length == 2) {
          if (pair[0].equals("charset")) {
            return pair[1];
          }
        }
      }
    }

    return defaultCharset;
  }

  /**
   * Parses an RFC 1123 style date into epoch milliseconds, or returns 0 on failure. The values "0"
   * and "-1" are logged at debug level rather than as errors.
   */
  public static long parseDateAsEpoch(String dateStr) {
    try {
      SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
      format.setTimeZone(TimeZone.getTimeZone("GMT"));
      return format.parse(dateStr).getTime();
    } catch (ParseException e) {
      if (("0").equals(dateStr) || ("-1").equals(dateStr)) {
        VolleyLog.d("Unable to parse dateStr: %s, falling back to 0", dateStr);
      } else {
        VolleyLog.e(e, "Unable to parse dateStr: %s, falling back to 0", dateStr);
      }
    }

    return 0;
  }

}
