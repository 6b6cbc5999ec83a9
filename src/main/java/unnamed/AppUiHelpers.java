/*
 * Static one-step helpers that wrap string building, Bundle and HashMap creation, view updates and
 * logging calls, so a caller can do each in a single expression. Many methods return a
 * StringBuilder or its text, so one call can take the builder that another returned and keep
 * appending. Several take the caller's builder and change it in place, so text appended earlier
 * stays in it and shows up in the result. Many later methods only forward to earlier ones under
 * another name and add no steps of their own. The class has no fields and keeps no state between
 * calls.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.lanvalin.adboost.Activities.AddToAdSetActivity;
import com.lanvalin.adboost.Models.TTCModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.transition.MaterialSharedAxis;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class AppUiHelpers {

        /**
         * Appends the list's element count and then suffix to the caller's builder, and returns
         * the whole builder text with earlier contents first. For example, a builder holding "n=",
         * a list of three elements and suffix " items" give "n=3 items".
         */
        public static String appendSizeAndSuffix(ArrayList list, StringBuilder builder, String suffix) {
            builder.append(list.size());
            builder.append(suffix);
            return builder.toString();
        }

        /**
         * String.format uses the given locale to choose digits and separators. The formatted text
         * goes after whatever the builder already holds, and the whole text is returned.
         */
        public static String appendFormatted(Locale locale, String format, Object[] args, StringBuilder builder) {
            builder.append(String.format(locale, format, args));
            return builder.toString();
        }

        /**
         * Only the first i arguments are passed to the format: args {"a","b","c"} with i 2 formats
         * with {"a","b"}. An i above args.length pads the copy with nulls, and a negative i throws
         * NegativeArraySizeException. The message is reported with location before it is returned.
         */
        public static String formatAndReport(Object[] args, int i, String format, String location) {
                String message = String.format(format, Arrays.copyOf(args, i));
                MessageReporter.report(message, location);
                return message;
        }

        /**
         * The view receives text only. The returned builder is new and starts with
         * prefix.
         */
        public static StringBuilder setTextAndAppend(TextView view, String text, String prefix) {
            view.setText(text);
            StringBuilder builder = new StringBuilder();
            builder.append(prefix);
            return builder;
        }

        /**
         * seekbar.apply() runs first. The returned StringBuilder is new and empty and has no link
         * to the seekbar.
         */
        public static StringBuilder resetSeekbar(CrystalRangeSeekbar seekbar) {
                seekbar.apply();
                return new StringBuilder();
        }

        public static StringBuilder newBuilderWith(String text) {
                return new StringBuilder().append(text);
        }

        /**
         * The int is appended as decimal text: "id", 7, "x" gives "id7x".
         */
        public static StringBuilder buildJoined(String prefix, int number, String suffix) {
            return new StringBuilder().append(prefix).append(number).append(suffix);
        }

        /**
         * tracker is only null-checked and is never read, so a null tracker throws
         * NullPointerException before the bundle is built. If key1 equals key2, the second value
         * replaces the first.
         */
        public static Bundle bundleOfTwoPairs(AdsEventTracker tracker, String key1, String value1, String key2, String value2) {
            Objects.requireNonNull(tracker);
            Bundle bundle = new Bundle();
            bundle.putString(key1, value1);
            bundle.putString(key2, value2);
            return bundle;
        }

        public static StringBuilder concatTwo(String first, String second) {
            return new StringBuilder().append(first).append(second);
        }

        public static StringBuilder concatThree(String first, String second, String third) {
            return new StringBuilder().append(first).append(second).append(third);
        }

        /**
         * The date is appended and logged at error level. The caller's builder keeps that text,
         * and the returned builder is a new one holding only text.
         */
        public static StringBuilder logDateAndAppend(StringBuilder builder, Date date, String tag, String text) {
            builder.append(date);
            Log.e(tag, builder.toString());
            builder = new StringBuilder();
            builder.append(text);
            return builder;
        }

        /**
         * The returned list is new and empty whatever visibility is set. visibility takes View
         * constants such as View.GONE.
         */
        public static ArrayList setLayoutVisibility(LinearLayout layout, int visibility) {
                layout.setVisibility(visibility);
                return new ArrayList();
        }

        /**
         * Returns a raw, mutable HashMap holding one entry, which the caller can add to later.
         */
        public static HashMap singletonMap(String key, String value) {
                HashMap map = new HashMap();
                map.put(key, value);
                return map;
        }

        /**
         * UserSessionManager.formatCompactCount turns count into text. That text and then suffix
         * go after the builder's existing contents, and the view is given the whole builder text,
         * including any earlier prefix.
         */
        public static void setFormattedTime(long count, StringBuilder builder, String suffix, TextView view) {
            builder.append(UserSessionManager.formatCompactCount(count));
            builder.append(suffix);
            view.setText(builder.toString());
        }

        /**
         * i is read through Activity.getColor, so it must be a color resource id. After the color
         * is set, snackbar.show() is called.
         */
        public static void setColorAndDismissSnackbar(Activity activity, int i, TextView text, Snackbar snackbar) {
                text.setTextColor(activity.getColor(i));
                snackbar.show();
        }

        /**
         * The custom key is set on logger before the exception is recorded, so the key is already
         * in place when recordException runs. Recording goes through CrashReporter.getInstance(),
         * not through logger.
         */
        public static void reportError(CrashReporter.Keys logger, String key, String value, Exception e) {
            logger.setCustomKey(key, value);
            CrashReporter.getInstance().recordException(e);
        }

        /**
         * The exception message goes after the builder's existing text before anything is logged.
         * A null message appends the text "null".
         */
        public static void logExceptionMessage(Exception e, StringBuilder builder, CrashReporter analytics) {
            builder.append(e.getMessage());
            analytics.log(builder.toString());
        }

        /**
         * The view receives one combined string, so a single setText call updates it.
         */
        public static void setTextConcat(String prefix, String text, TextView view) {
                view.setText(prefix + text);
        }

        /**
         * Takes the same steps as bundleOfTwoPairs, but a FirebaseEventLogger is null-checked
         * instead of a tracker and is likewise never read.
         */
        public static Bundle bundleOfTwoPairsForLogger(FirebaseEventLogger logger, String key1, String value1, String key2, String value2) {
            Objects.requireNonNull(logger);
            Bundle bundle = new Bundle();
            bundle.putString(key1, value1);
            bundle.putString(key2, value2);
            return bundle;
        }

        /**
         * first and second go after any text already in the builder, and then the whole builder is
         * logged at warning level. The builder keeps the appended text afterwards.
         */
        public static void appendAndLogWarning(StringBuilder builder, String first, String second, String tag) {
            builder.append(first);
            builder.append(second);
            Log.w(tag, builder.toString());
        }

        /**
         * Appends the four parts in argument order and returns nothing, so the caller reads the
         * result from its own builder.
         */
        public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
            builder.append(first);
            builder.append(second);
            builder.append(third);
            builder.append(fourth);
        }

        /**
         * Takes the same steps as appendAndLogWarning, with three parts instead of two.
         */
        public static void appendThreeAndWarn(StringBuilder builder, String first, String second, String third, String tag) {
            builder.append(first);
            builder.append(second);
            builder.append(third);
            Log.w(tag, builder.toString());
        }

        /**
         * The map value is the builder's whole contents, not only text. An existing entry
         * for key is replaced.
         */
        public static void putAppended(StringBuilder builder, String text, HashMap map, String key) {
            builder.append(text);
            map.put(key, builder.toString());
        }

        /**
         * Makes the same appends as appendSizeAndSuffix but builds no string.
         */
        public static void appendSize(ArrayList list, StringBuilder builder, String suffix) {
            builder.append(list.size());
            builder.append(suffix);
        }

        public static Bundle singleBundle(String key, String value) {
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            return bundle;
        }

        /**
         * Takes the same steps as bundleOfTwoPairs, with no object to null-check. A repeated key
         * keeps the second value.
         */
        public static Bundle pairBundle(String key1, String value1, String key2, String value2) {
            Bundle bundle = new Bundle();
            bundle.putString(key1, value1);
            bundle.putString(key2, value2);
            return bundle;
        }

        /**
         * For example, value 10, shift 2, factor 3 and offset 1 give (10 - 2) * 3 + 1 = 25.
         */
        public static float scaleAndOffset(float value, float shift, float factor, float offset) {
                return (value - shift) * factor + offset;
        }

        /**
         * The inflater comes from group's context, while root decides the layout params and where
         * the view is attached. With attachToRoot true and a non-null root, LayoutInflater returns
         * root instead of the new view.
         */
        public static View inflateView(ViewGroup group, int layoutRes, ViewGroup root, boolean attachToRoot) {
                LayoutInflater inflater = LayoutInflater.from(group.getContext());
                int i = layoutRes;
                ViewGroup viewGroup = root;
                boolean attach = attachToRoot;
                return inflater.inflate(i, viewGroup, attach);
        }

        /**
         * Plain int addition, so a sum above Integer.MAX_VALUE wraps around to a negative number.
         */
        public static int sumFour(int first, int second, int third, int fourth) {
            return first + second + third + fourth;
        }

        /**
         * Creates a new TTCModel on each call with only its path set.
         */
        public static TTCModel createModelWithPath(String path) {
                TTCModel model = new TTCModel();
                model.setPath(path);
                return model;
        }

        /**
         * The visibility change happens before the transition object is built. The transition is
         * returned without being applied to anything here.
         */
        public static MaterialSharedAxis setVisibilityAndCreate(LottieAnimationView view, int visibility, int axis, boolean forward) {
            view.setVisibility(visibility);
            return new MaterialSharedAxis(axis, forward);
        }

        /**
         * Analytics.getInstance() is called twice, and the value returned is whatever the second
         * call gives.
         */
        public static Analytics reportAndGet(String message) {
            Analytics.getInstance().log(message);
            return Analytics.getInstance();
        }

        /**
         * The holder is built before serviceListener is checked, and serviceListener is not
         * stored. A null serviceListener therefore throws NullPointerException only after the
         * holder has been constructed.
         */
        public static LoggerHolder createChecked(HeldLogger logger, TaskCompletion serviceListener) {
            LoggerHolder result = new LoggerHolder(logger);
            Objects.requireNonNull(serviceListener);
            return result;
        }

        /**
         * The call on recorder runs before task's result is read.
         */
        public static Object sendAndGet(Long value, KeyValueRecorder recorder, String key, ResultTask task) {
            recorder.put(key, value);
            return task.getResult();
        }

        /**
         * The message is the runtime class name of logger followed by text, appended after the
         * builder's existing contents. The exception is returned, not thrown here.
         */
        public static RuntimeException buildRuntimeError(Object logger, StringBuilder builder, String text, RuntimeErrorBuilder.ErrorCode code) {
            builder.append(logger.getClass().getName());
            builder.append(text);
            return RuntimeErrorBuilder.build(code, builder.toString());
        }

        /**
         * len only sets the builder's starting capacity. The output is first followed by second in
         * decimal: "page", 2 gives "page2".
         */
        public static String joinWithCapacity(int len, String first, int second) {
            return new StringBuilder(len).append(first).append(second).toString();
        }

        /**
         * len only sets the capacity: "w", 3, "h", 4 gives "w3h4".
         */
        public static String joinWithCapacityFive(int len, String first, int second, String third, int fourth) {
            return new StringBuilder(len)
                .append(first)
                .append(second)
                .append(third)
                .append(fourth)
                .toString();
        }

        /**
         * Takes the same steps as setFormattedTime but returns the text instead of setting it on a
         * view.
         */
        public static String formatTimeAppend(long count, StringBuilder builder, String suffix) {
            builder.append(UserSessionManager.formatCompactCount(count));
            builder.append(suffix);
            return builder.toString();
        }

        /**
         * nextName throws IllegalStateException when the next token is not a name. The hashCode
         * call's only effect is to throw NullPointerException on a null name; otherwise the name
         * comes back unchanged.
         */
        public static String nextNameChecked(JsonReader jsonReader) throws IOException {
                String name = jsonReader.nextName();
                name.hashCode();
                return name;
        }

        /**
         * Leading and trailing whitespace is removed: "  abc " gives "abc", and a field holding
         * only spaces gives the empty string.
         */
        public static String trimmedText(EditText editText) {
                return editText.getText().toString().trim();
        }

        /**
         * Integer division truncates before offset is added. For example, value 7, factor 3,
         * height 4 and offset 1 give 21 / 4 + 1 = 6. A height of 0 throws ArithmeticException.
         */
        public static int scaleDivideOffset(int value, int factor, int height, int offset) {
                return (value * factor) / height + offset;
        }

        /**
         * getAdapter() is called with no null check, so the list must already have an adapter set.
         */
        public static String appendItemCount(RecyclerView list, StringBuilder builder) {
            builder.append(list.getAdapter().getItemCount());
            return builder.toString();
        }

        /**
         * The value is stored under the text of resource keyRes. The returned string is
         * resource resultRes.
         */
        public static String putStringResource(AddToAdSetActivity context, int keyRes, Bundle bundle, String value, int resultRes) {
                bundle.putString(context.getString(keyRes), value);
                return context.getString(resultRes);
        }

        /**
         * Java string concatenation writes the int in decimal: "n", 5 gives "n5".
         */
        public static String concatInt(String text, int i) {
            return text + i;
        }

        public static String concatLong(String text, long j) {
            return text + j;
        }

        /**
         * The uri adds its toString() text, and a null uri adds "null".
         */
        public static String concatUri(String text, Uri uri) {
            return text + uri;
        }

        /**
         * The fragment's toString() text is placed between prefix and suffix.
         */
        public static String concatFragment(String prefix, Fragment fragment, String suffix) {
            return prefix + fragment + suffix;
        }

        public static String concatStrings(String first, String second) {
            return first + second;
        }

        public static String concatThreeStrings(String first, String second, String third) {
            return first + second + third;
        }

        /**
         * The int is appended in decimal after the existing text, followed by suffix, and the
         * whole builder text is returned.
         */
        public static String appendIntAndSuffix(StringBuilder builder, int i, String suffix) {
            builder.append(i);
            builder.append(suffix);
            return builder.toString();
        }

        public static String appendTwoAndBuild(StringBuilder builder, String first, String second) {
            builder.append(first);
            builder.append(second);
            return builder.toString();
        }

        /**
         * Single-pair form of bundleOfTwoPairs. tracker is null-checked and not used further.
         */
        public static Bundle bundleOfPair(AdsEventTracker tracker, String key, String value) {
            Objects.requireNonNull(tracker);
            Bundle bundle = new Bundle();
            bundle.putString(key, value);
            return bundle;
        }

        /**
         * Appends the three parts in order and returns the builder's whole text, including what it
         * held before.
         */
        public static String appendThreeAndBuild(StringBuilder builder, String first, String second, String third) {
            builder.append(first);
            builder.append(second);
            builder.append(third);
            return builder.toString();
        }

        /**
         * Same as appendThreeAndBuild, with four parts.
         */
        public static String appendFourAndBuild(StringBuilder builder, String first, String second, String third, String fourth) {
            builder.append(first);
            builder.append(second);
            builder.append(third);
            builder.append(fourth);
            return builder.toString();
        }

        /**
         * The same as logExceptionMessage.
         */
        public static void LogExceptionMessage(Exception e, StringBuilder builder, CrashReporter analytics) {
            logExceptionMessage(e, builder, analytics);
        }

        /**
         * The same as logExceptionMessage.
         */
        public static void appendMessageAndLog(Exception e, StringBuilder builder, CrashReporter analytics) {
            logExceptionMessage(e, builder, analytics);
        }

        /**
         * The same as reportError: the key is set on the given keys and the exception recorded.
         */
        public static void setKeyAndRecord(CrashReporter.Keys keys, String key, String value, Exception e) {
            reportError(keys, key, value, e);
        }

        /**
         * The message is logged and the analytics reporter returned, as reportAndGet.
         */
        public static Analytics logAndGet(String message) {
            return reportAndGet(message);
        }

        /**
         * Logs through one getInstance() call and returns the result of a second call.
         */
        public static CrashReporter logToCrashReporter(String message) {
            CrashReporter.getInstance().log(message);
            return CrashReporter.getInstance();
        }

        /**
         * Forwards to logToCrashReporter.
         */
        public static CrashReporter crashLog(String message) {
            return logToCrashReporter(message);
        }

        /**
         * Follows the same pattern as reportAndGet, but through AppLogger.
         */
        public static AppLogger logBreadcrumb(String message) {
            AppLogger.getInstance().log(message);
            return AppLogger.getInstance();
        }

        /**
         * The four parts are appended to the caller's builder.
         */
        public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
            builder.append(first);
            builder.append(second);
            builder.append(third);
            builder.append(fourth);
        }

        /**
         * Forwards to appendTwoAndBuild.
         */
        public static String appendAndBuild(StringBuilder builder, String first, String second) {
            return appendTwoAndBuild(builder, first, second);
        }

        /**
         * appendAll changes the caller's builder, so the returned text includes what it held
         * before: a builder holding "x" with "a", "b", "c", "d" gives "xabcd".
         */
        public static String concatFour(StringBuilder builder, String first, String second, String third, String fourth) {
            appendAll(builder, first, second, third, fourth);
            return builder.toString();
        }

        /**
         * As setFormattedTime: the compact count and the suffix are appended to the caller's
         * builder, which the view then shows.
         */
        public static void appendAndSetText(long count, StringBuilder builder, String suffix, TextView view) {
            setFormattedTime(count, builder, suffix, view);
        }

        /**
         * Forwards to resetSeekbar, so apply() runs and a new empty builder comes back.
         */
        public static StringBuilder applyAndNewBuilder(CrystalRangeSeekbar seekbar) {
            return resetSeekbar(seekbar);
        }

        /**
         * The text takes the color resource i and the snackbar is shown.
         */
        public static void applyColorAndShow(Activity activity, int i, TextView text, Snackbar snackbar) {
            setColorAndDismissSnackbar(activity, i, text, snackbar);
        }

        /**
         * Takes the same steps as applyColorAndShow.
         */
        public static void setTextColorAndShow(Activity activity, int i, TextView text, Snackbar snackbar) {
            setColorAndDismissSnackbar(activity, i, text, snackbar);
        }

        /**
         * builderOf, newBuilder, newStringBuilder and startBuilder all forward to newBuilderWith.
         */
        public static StringBuilder builderOf(String text) {
            return newBuilderWith(text);
        }

        public static StringBuilder newBuilder(String text) {
            return newBuilderWith(text);
        }

        public static StringBuilder newStringBuilder(String text) {
            return newBuilderWith(text);
        }

        public static StringBuilder startBuilder(String text) {
            return newBuilderWith(text);
        }

        /**
         * The middle value is appended as its text: "a", 3, "b" gives "a3b".
         */
        public static StringBuilder joinToBuilder(String prefix, Object value, String suffix) {
            return new StringBuilder().append(prefix).append(value).append(suffix);
        }

        /**
         * Forwards to concatLong: "t", 9L gives "t9".
         */
        public static String concat(String text, long j) {
            return concatLong(text, j);
        }

        /**
         * Forwards to singleBundle.
         */
        public static Bundle bundleOf(String key, String value) {
            return singleBundle(key, value);
        }

        /**
         * Both tracker variants forward to bundleOfTwoPairs, so a null tracker throws here as
         * well.
         */
        public static Bundle bundleOfTwoPairsForTracker(AdsEventTracker tracker, String key1, String value1, String key2, String value2) {
            return bundleOfTwoPairs(tracker, key1, value1, key2, value2);
        }

        public static Bundle newTrackerBundle(AdsEventTracker tracker, String key1, String value1, String key2, String value2) {
            return bundleOfTwoPairs(tracker, key1, value1, key2, value2);
        }

        /**
         * Both logger variants forward to bundleOfTwoPairsForLogger.
         */
        public static Bundle newBundle(FirebaseEventLogger logger, String key1, String value1, String key2, String value2) {
            return bundleOfTwoPairsForLogger(logger, key1, value1, key2, value2);
        }

        public static Bundle newLoggerBundle(FirebaseEventLogger logger, String key1, String value1, String key2, String value2) {
            return bundleOfTwoPairsForLogger(logger, key1, value1, key2, value2);
        }

        /**
         * As setVisibilityAndCreate: the view's visibility changes first, then the slide is built.
         */
        public static MaterialSharedAxis hideWithSlide(LottieAnimationView view, int visibility, int axis, boolean forward) {
            return setVisibilityAndCreate(view, visibility, axis, forward);
        }

        /**
         * Forwards to inflateView with the arguments unchanged.
         */
        public static View inflate(ViewGroup group, int layoutRes, ViewGroup root, boolean attachToRoot) {
            return inflateView(group, layoutRes, root, attachToRoot);
        }

        /**
         * The view shows prefix followed by text; null parts print as "null".
         */
        public static void setConcatText(String prefix, String text, TextView view) {
            setTextConcat(prefix, text, view);
        }

        /**
         * setLabelText, setLabeledText and setPrefixedText forward to setTextConcat, just as
         * setConcatText does.
         */
        public static void setLabelText(String prefix, String text, TextView view) {
            setTextConcat(prefix, text, view);
        }

        public static void setLabeledText(String prefix, String text, TextView view) {
            setTextConcat(prefix, text, view);
        }

        public static void setPrefixedText(String prefix, String text, TextView view) {
            setTextConcat(prefix, text, view);
        }

        /**
         * Forwards to setTextAndAppend.
         */
        public static StringBuilder setTextAndNewBuilder(TextView view, String text, String prefix) {
            return setTextAndAppend(view, text, prefix);
        }
}
