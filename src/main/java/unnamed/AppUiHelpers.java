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

/**
 * Static helpers for building text, bundles and maps. Methods that take a StringBuilder append to
 * the caller's builder, so its contents persist after the call.
 */
public class AppUiHelpers {

        /**
         * The size is appended as decimal digits before the suffix: a list of 3 and suffix "
         * items" add "3 items".
         */
        public static String appendSizeAndSuffix(ArrayList list, StringBuilder sb_userEmail, String str_gender) {
            sb_userEmail.append(list.size());
            sb_userEmail.append(str_gender);
            return sb_userEmail.toString();
        }

        /**
         * The locale decides digits and separators, so "%.1f" with 2.5 gives "2.5" under Locale.US
         * and "2,5" under Locale.GERMANY.
         */
        public static String appendFormatted(Locale locale, String str_gender, Object[] args, StringBuilder sb_userEmail) {
            sb_userEmail.append(String.format(locale, str_gender, args));
            return sb_userEmail.toString();
        }

        /**
         * Only the first i arguments are formatted. A larger i pads with nulls, which print as
         * "null", and a negative i throws NegativeArraySizeException. The message is passed on
         * before it is returned.
         */
        public static String formatAndReport(Object[] args, int i, String f, String location) {
                String message = String.format(f, Arrays.copyOf(args, i));
                cq5.b(message, location);
                return message;
        }

        /**
         * The view receives str_gender only. The returned builder is new and starts with
         * str_topic.
         */
        public static StringBuilder setTextAndAppend(TextView view, String str_gender, String str_topic) {
            view.setText(str_gender);
            StringBuilder sb_userEmail = new StringBuilder();
            sb_userEmail.append(str_topic);
            return sb_userEmail;
        }

        /**
         * The returned builder is new and empty, and is unrelated to the seekbar call before it.
         */
        public static StringBuilder resetSeekbar(CrystalRangeSeekbar seekbar) {
                seekbar.b();
                return new StringBuilder();
        }

        public static StringBuilder newBuilderWith(String str_gender) {
                return new StringBuilder().append(str_gender);
        }

        /**
         * The int is appended as digits: "a", 7, "b" gives "a7b".
         */
        public static StringBuilder buildJoined(String str_topic, int str_session_id, String str_user_id) {
            return new StringBuilder().append(str_topic).append(str_session_id).append(str_user_id);
        }

        /**
         * The tracker is only null-checked, and a null tracker throws NullPointerException. Its
         * contents never reach the bundle. If key1 equals key2, the second value replaces the
         * first.
         */
        public static Bundle bundleOfTwoPairs(AdsEventTracker tracker, String key1, String str_param_top_three, String key2, String str_param_top_two) {
            Objects.requireNonNull(tracker);
            Bundle bundle = new Bundle();
            bundle.putString(key1, str_param_top_three);
            bundle.putString(key2, str_param_top_two);
            return bundle;
        }

        public static StringBuilder concatTwo(String str, String str_topic) {
            return new StringBuilder().append(str).append(str_topic);
        }

        public static StringBuilder concatThree(String str, String str_gender, String str_topic) {
            return new StringBuilder().append(str).append(str_gender).append(str_topic);
        }

        /**
         * The date is appended and logged at error level. The caller's builder keeps that text,
         * and the returned builder is a new one holding only str_date.
         */
        public static StringBuilder logDateAndAppend(StringBuilder sb_userEmail, Date date, String str_name, String str_date) {
            sb_userEmail.append(date);
            Log.e(str_name, sb_userEmail.toString());
            sb_userEmail = new StringBuilder();
            sb_userEmail.append(str_date);
            return sb_userEmail;
        }

        /**
         * The int must be View.VISIBLE, View.INVISIBLE or View.GONE. The returned list is new and
         * empty.
         */
        public static ArrayList setLayoutVisibility(LinearLayout layout, int campaigns) {
                layout.setVisibility(campaigns);
                return new ArrayList();
        }

        /**
         * A null key or value is allowed, since HashMap accepts both.
         */
        public static HashMap singletonMap(String str_name, String str_id) {
                HashMap map = new HashMap();
                map.put(str_name, str_id);
                return map;
        }

        /**
         * The builder keeps the appended text after the view has shown it.
         */
        public static void setFormattedTime(long date_sent, StringBuilder sb_userEmail, String str_timestamp, TextView date_ad) {
            sb_userEmail.append(UserSessionManager.formatCompactCount(date_sent));
            sb_userEmail.append(str_timestamp);
            date_ad.setText(sb_userEmail.toString());
        }

        /**
         * The int must be a color resource id. An unknown id throws Resources.NotFoundException
         * before the snackbar call runs.
         */
        public static void setColorAndDismissSnackbar(Activity activity, int i, TextView text, Snackbar snackbar) {
                text.setTextColor(activity.getColor(i));
                snackbar.show();
        }

        /**
         * Logging comes first, then the exception is handed on.
         */
        public static void reportError(CrashReporter.Keys logger, String str_name, String str_id, Exception e) {
            logger.setCustomKey(str_name, str_id);
            CrashReporter.getInstance().recordException(e);
        }

        /**
         * A null exception message is appended as "null".
         */
        public static void logExceptionMessage(Exception e, StringBuilder sb_userEmail, CrashReporter analytics) {
            sb_userEmail.append(e.getMessage());
            analytics.log(sb_userEmail.toString());
        }

        public static void setTextConcat(String str, String str_gender, TextView view) {
                view.setText(str + str_gender);
        }

        public static Bundle bundleOfTwoPairsForLogger(FirebaseEventLogger logger, String key1, String str_param_top_three, String key2, String str_param_top_two) {
            Objects.requireNonNull(logger);
            Bundle bundle = new Bundle();
            bundle.putString(key1, str_param_top_three);
            bundle.putString(key2, str_param_top_two);
            return bundle;
        }

        public static void appendAndLogWarning(StringBuilder sb_userEmail, String str_gender, String str_topic, String str_name) {
            sb_userEmail.append(str_gender);
            sb_userEmail.append(str_topic);
            Log.w(str_name, sb_userEmail.toString());
        }

        public static void appendFour(StringBuilder sb_userEmail, String str_gender, String str_topic, String str_build, String str_message) {
            sb_userEmail.append(str_gender);
            sb_userEmail.append(str_topic);
            sb_userEmail.append(str_build);
            sb_userEmail.append(str_message);
        }

        public static void appendThreeAndWarn(StringBuilder sb_userEmail, String str_gender, String str_topic, String str_build, String str_name) {
            sb_userEmail.append(str_gender);
            sb_userEmail.append(str_topic);
            sb_userEmail.append(str_build);
            Log.w(str_name, sb_userEmail.toString());
        }

        /**
         * The map value is the builder's whole contents, not only str_gender. An existing entry
         * for str_id is replaced.
         */
        public static void putAppended(StringBuilder sb_userEmail, String str_gender, HashMap map, String str_id) {
            sb_userEmail.append(str_gender);
            map.put(str_id, sb_userEmail.toString());
        }

        public static void appendSize(ArrayList list, StringBuilder sb_userEmail, String str_gender) {
            sb_userEmail.append(list.size());
            sb_userEmail.append(str_gender);
        }

        public static Bundle singleBundle(String str_key, String str_message) {
            Bundle bundle = new Bundle();
            bundle.putString(str_key, str_message);
            return bundle;
        }

        public static Bundle pairBundle(String key1, String str_reason, String key2, String path) {
            Bundle bundle = new Bundle();
            bundle.putString(key1, str_reason);
            bundle.putString(key2, path);
            return bundle;
        }

        /**
         * Worked example: (10 - 2) * 3 + 1 = 25.
         */
        public static float scaleAndOffset(float dimension, float density, float base, float scaleFactor) {
                return (dimension - density) * base + scaleFactor;
        }

        /**
         * The inflater is taken from the first group's context, which need not be root. When
         * attachToRoot is true, inflate returns root rather than the new view.
         */
        public static View inflateView(ViewGroup context, int layoutRes, ViewGroup root, boolean attachToRoot) {
                LayoutInflater inflater = LayoutInflater.from(context.getContext());
                int i = layoutRes;
                ViewGroup viewGroup = root;
                boolean attach = attachToRoot;
                return inflater.inflate(i, viewGroup, attach);
        }

        /**
         * The sum wraps silently if it goes past Integer.MAX_VALUE.
         */
        public static int sumFour(int adninos, int adultos, int str_gender, int str_id) {
            return adninos + adultos + str_gender + str_id;
        }

        public static TTCModel createModelWithPath(String path) {
                TTCModel model = new TTCModel();
                model.setPath(path);
                return model;
        }

        /**
         * Visibility changes before the new object is built, even if construction throws.
         */
        public static MaterialSharedAxis setVisibilityAndCreate(LottieAnimationView adstatus, int crop, int imgh, boolean mime) {
            adstatus.setVisibility(crop);
            return new MaterialSharedAxis(imgh, mime);
        }

        public static Analytics reportAndGet(String str_mime) {
            Analytics.getInstance().log(str_mime);
            return Analytics.getInstance();
        }

        /**
         * The object is built before the listener is null-checked. The listener is not used
         * otherwise.
         */
        public static ee4 createChecked(me4 logger, TaskCompletion serviceListener) {
            ee4 result = new ee4(logger);
            Objects.requireNonNull(serviceListener);
            return result;
        }

        /**
         * The call on lock runs before task's result is read.
         */
        public static Object sendAndGet(Long mime, xv4 lock, String str_id, wx4 task) {
            lock.d(str_id, mime);
            return task.b();
        }

        /**
         * The exception is returned, not thrown. A null logger throws NullPointerException when
         * its class name is read.
         */
        public static RuntimeException buildRuntimeError(Object logger, StringBuilder sb_userEmail, String str_gender, rd4.c str_topic) {
            sb_userEmail.append(logger.getClass().getName());
            sb_userEmail.append(str_gender);
            return rd4.b(str_topic, sb_userEmail.toString());
        }

        /**
         * len only sets the initial capacity and never the result. A negative len throws
         * NegativeArraySizeException.
         */
        public static String joinWithCapacity(int len, String str_gender, int str_id) {
            return new StringBuilder(len).append(str_gender).append(str_id).toString();
        }

        public static String joinWithCapacityFive(int len, String str_gender, int str_id, String builtIn_firestoreError, int builtIn_uploadExpiredError) {
            return new StringBuilder(len)
                .append(str_gender)
                .append(str_id)
                .append(builtIn_firestoreError)
                .append(builtIn_uploadExpiredError)
                .toString();
        }

        public static String formatTimeAppend(long date_sent, StringBuilder sb_userEmail, String str_timestamp) {
            sb_userEmail.append(UserSessionManager.formatCompactCount(date_sent));
            sb_userEmail.append(str_timestamp);
            return sb_userEmail.toString();
        }

        /**
         * Calling hashCode makes a null name fail here with NullPointerException.
         */
        public static String nextNameChecked(JsonReader jsonReader) throws IOException {
                String str = jsonReader.nextName();
                str.hashCode();
                return str;
        }

        /**
         * trim drops leading and trailing characters up to U+0020.
         */
        public static String trimmedText(EditText campaignNameEditText) {
                return campaignNameEditText.getText().toString().trim();
        }

        /**
         * The product may overflow before division. Division truncates toward zero, and a height
         * of 0 throws ArithmeticException. Example: (5 * 3) / 2 + 1 = 8.
         */
        public static int scaleDivideOffset(int mime, int str_gender, int height, int str_name) {
                return (mime * str_gender) / height + str_name;
        }

        public static String appendItemCount(RecyclerView list, StringBuilder sb_userEmail) {
            sb_userEmail.append(list.getAdapter().getItemCount());
            return sb_userEmail.toString();
        }

        /**
         * The value is stored under the text of resource str_topic. The returned string is
         * resource str_id.
         */
        public static String putStringResource(AddToAdSetActivity context, int str_topic, Bundle bundle, String str_gender, int str_id) {
                bundle.putString(context.getString(str_topic), str_gender);
                return context.getString(str_id);
        }

        public static String concatInt(String str, int i) {
            return str + i;
        }

        public static String concatLong(String str, long j) {
            return str + j;
        }

        public static String concatUri(String str, Uri uri) {
            return str + uri;
        }

        /**
         * The fragment contributes its toString() text, and null arguments print as "null".
         */
        public static String concatFragment(String str, Fragment fragment, String str_2) {
            return str + fragment + str_2;
        }

        public static String concatStrings(String str, String str_2) {
            return str + str_2;
        }

        public static String concatThreeStrings(String str, String str_2, String str_3) {
            return str + str_2 + str_3;
        }

        public static String appendIntAndSuffix(StringBuilder sb_userEmail, int i, String str_name) {
            sb_userEmail.append(i);
            sb_userEmail.append(str_name);
            return sb_userEmail.toString();
        }

        public static String appendTwoAndBuild(StringBuilder sb_userEmail, String str_gender, String str_topic) {
            sb_userEmail.append(str_gender);
            sb_userEmail.append(str_topic);
            return sb_userEmail.toString();
        }

        public static Bundle bundleOfPair(AdsEventTracker tracker, String key, String b) {
            Objects.requireNonNull(tracker);
            Bundle bundle = new Bundle();
            bundle.putString(key, b);
            return bundle;
        }

        public static String appendThreeAndBuild(StringBuilder sb_userEmail, String str_gender, String str_topic, String str_build) {
            sb_userEmail.append(str_gender);
            sb_userEmail.append(str_topic);
            sb_userEmail.append(str_build);
            return sb_userEmail.toString();
        }

        public static String appendFourAndBuild(StringBuilder sb_userEmail, String str_gender, String str_topic, String str_build, String str_message) {
            sb_userEmail.append(str_gender);
            sb_userEmail.append(str_topic);
            sb_userEmail.append(str_build);
            sb_userEmail.append(str_message);
            return sb_userEmail.toString();
        }

        /**
         * The same as logExceptionMessage.
         */
        public static void LogExceptionMessage(Exception e, StringBuilder sb_userEmail, CrashReporter analytics) {
            logExceptionMessage(e, sb_userEmail, analytics);
        }

        /**
         * The same as logExceptionMessage.
         */
        public static void appendMessageAndLog(Exception e, StringBuilder sb_userEmail, CrashReporter analytics) {
            logExceptionMessage(e, sb_userEmail, analytics);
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

        public static CrashReporter logToCrashReporter(String message) {
            CrashReporter.getInstance().log(message);
            return CrashReporter.getInstance();
        }

        public static CrashReporter crashLog(String message) {
            return logToCrashReporter(message);
        }

        public static AppLogger logBreadcrumb(String message) {
            AppLogger.getInstance().log(message);
            return AppLogger.getInstance();
        }

        /**
         * The four parts are appended to the caller's builder.
         */
        public static void appendAll(StringBuilder sb_userEmail, String str, String str_2, String str_3, String str_4) {
            sb_userEmail.append(str);
            sb_userEmail.append(str_2);
            sb_userEmail.append(str_3);
            sb_userEmail.append(str_4);
        }

        public static String appendAndBuild(StringBuilder sb_userEmail, String str_gender, String str_topic) {
            return appendTwoAndBuild(sb_userEmail, str_gender, str_topic);
        }

        public static String concatFour(StringBuilder sb_userEmail, String str, String str_2, String str_3, String str_4) {
            appendAll(sb_userEmail, str, str_2, str_3, str_4);
            return sb_userEmail.toString();
        }

        /**
         * As setFormattedTime: the compact count and the suffix are appended to the caller's
         * builder, which the view then shows.
         */
        public static void appendAndSetText(long count, StringBuilder sb_userEmail, String str_suffix, TextView view) {
            setFormattedTime(count, sb_userEmail, str_suffix, view);
        }

        public static StringBuilder applyAndNewBuilder(CrystalRangeSeekbar seekbar) {
            return resetSeekbar(seekbar);
        }

        /**
         * The text takes the color resource i and the snackbar is shown.
         */
        public static void applyColorAndShow(Activity activity, int i, TextView text, Snackbar snackbar) {
            setColorAndDismissSnackbar(activity, i, text, snackbar);
        }

        public static void setTextColorAndShow(Activity activity, int i, TextView text, Snackbar snackbar) {
            setColorAndDismissSnackbar(activity, i, text, snackbar);
        }

        public static StringBuilder builderOf(String str) {
            return newBuilderWith(str);
        }

        public static StringBuilder newBuilder(String str) {
            return newBuilderWith(str);
        }

        public static StringBuilder newStringBuilder(String str) {
            return newBuilderWith(str);
        }

        public static StringBuilder startBuilder(String str) {
            return newBuilderWith(str);
        }

        /**
         * The middle value is appended as its text: "a", 3, "b" gives "a3b".
         */
        public static StringBuilder joinToBuilder(String str, Object value, String str_2) {
            return new StringBuilder().append(str).append(value).append(str_2);
        }

        public static String concat(String str, long j) {
            return concatLong(str, j);
        }

        public static Bundle bundleOf(String str_key, String str_message) {
            return singleBundle(str_key, str_message);
        }

        public static Bundle bundleOfTwoPairsForTracker(AdsEventTracker tracker, String key1, String value1, String key2, String value2) {
            return bundleOfTwoPairs(tracker, key1, value1, key2, value2);
        }

        public static Bundle newTrackerBundle(AdsEventTracker tracker, String key1, String value1, String key2, String value2) {
            return bundleOfTwoPairs(tracker, key1, value1, key2, value2);
        }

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

        public static View inflate(ViewGroup context, int layoutRes, ViewGroup root, boolean attachToRoot) {
            return inflateView(context, layoutRes, root, attachToRoot);
        }

        /**
         * The view shows str followed by str_gender; null parts print as "null".
         */
        public static void setConcatText(String str, String str_gender, TextView view) {
            setTextConcat(str, str_gender, view);
        }

        public static void setLabelText(String str, String str_gender, TextView view) {
            setTextConcat(str, str_gender, view);
        }

        public static void setLabeledText(String str, String str_gender, TextView view) {
            setTextConcat(str, str_gender, view);
        }

        public static void setPrefixedText(String str, String str_gender, TextView view) {
            setTextConcat(str, str_gender, view);
        }

        public static StringBuilder setTextAndNewBuilder(TextView view, String str_gender, String str_topic) {
            return setTextAndAppend(view, str_gender, str_topic);
        }
}
