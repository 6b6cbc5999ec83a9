/*
 * Completion listener for saving a user's remaining search count. On success it stores the count
 * on the user model and shows the page list in the search fragment. It stops the loading shimmer,
 * puts the count in the subtitle, resets saved sort and filter preferences, sets the listener's
 * range and binds a new adapter. On failure it logs whatever code and message the error has,
 * records the exception and forwards it to the search callback.
 */
package unnamed;

import com.google.android.material.transition.MaterialSharedAxis;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvalin.adboost.Adapters.PageAdapter;
import com.lanvalin.adboost.Fragments.PageSearchFragment;
import com.lanvalin.adboost.Models.UserModel;
import com.lanvalin.adboost.R;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.ArrayList;
import java.util.Objects;

public class SearchUpdateCallback implements AdAccountSaver.FirestoreSingleListener {
    /**
     * 页
     */
    public final ArrayList pageList;
    /**
     * 页搜索回调
     */
    public final AdAccountFetcher.SearchesLeftCallback searchCallback;
    /**
     * 用户
     */
    public final UserModel userModel;
    /**
     * Only element 0 is read, as the lower value passed to setRange on success.
     */
    public final int[] firstValues;
    /**
     * 剩余搜索次数
     */
    public final int searchesLeft;
    /**
     * Only element 0 is read, as the upper value passed to setRange on success.
     */
    public final int[] secondValues;

    /**
     * 构造器
     */
    public SearchUpdateCallback(AdAccountFetcher fetcher, UserModel userModel, int searchesLeft, AdAccountFetcher.SearchesLeftCallback searchCallback  , ArrayList pageList , int[] firstValue ,int[] secondValue) {
        this.userModel = userModel;
        this.searchesLeft = searchesLeft;
        this.searchCallback = searchCallback;
        this.pageList = pageList;
        this.firstValues = firstValue;
        this.secondValues = secondValue;
    }

    /**
     * 错误反馈设置
     * @param exc 异常
     */
    @Override
    public void onError(Exception exc) {
        // A null exception skips all logging and recording but is still passed on to the callback
        // afterwards.
        if (exc!=null) {
            try {
                // An exception of any other type throws ClassCastException here and lands in the
                // catch, which logs only the message.
                FirebaseFirestoreException firebaseFire = (FirebaseFirestoreException) exc;
                int fireStoreErrorCode = firebaseFire.getCode().value();
                String fireStoreErrorMessage = exc.getMessage();

                // The branch is chosen by what is present: code 3 with message "x" logs both,
                // while code 0 with message "x" logs only the message.
                if (fireStoreErrorCode != 0 && fireStoreErrorMessage != null) //Error Message With Code
                {
                    Analytics.getInstance().log("FireStore Update SearchesLeft onError,Code: " + fireStoreErrorCode + ",Message: " + fireStoreErrorMessage);

                } else if (fireStoreErrorCode != 0) //Error with only Code
                {
                    Analytics.getInstance().log("FireStore Update SearchesLeft onError,Code: " + fireStoreErrorCode);

                } else if (fireStoreErrorMessage != null) //Error with only message
                {
                    Analytics.getInstance().log("FireStore Update SearchesLeft onError,Message: " + fireStoreErrorMessage);

                } else //Neither code nor message available
                {
                    Analytics.getInstance().log("FireStore Update SearchesLeft onError");

                }

            } catch (Exception exception) {
                // A null or empty message gets a fixed log text instead of being appended.
                if (exc.getMessage() != null && !exc.getMessage().isEmpty()) {
                    Analytics analytics = Analytics.getInstance();
                    AppUiHelpers.appendMessageAndLog(exc, AppUiHelpers.newBuilder("Firebase Update SearchesLeft onError in catch,Message: "), analytics);

                } else {
                    Analytics.getInstance().log("Firebase Update SearchesLeft onError in catch");
                }
            }
            // The exception is recorded whether or not the detailed logging above succeeded.
            Analytics.getInstance().recordException(exc);
        }
        ((SearchesLeftHandler) searchCallback).onError(exc);
    }

    /**
     * 数据处理
     */
    @Override
    public void onSuccess() {
        // The count is saved to the model before any UI work, so it is stored even if a later step
        // throws.
        userModel.setSearches_left(searchesLeft);
        AdAccountFetcher.SearchesLeftCallback searchCallback = this.searchCallback;
        ArrayList pageList = this.pageList;
        int min = firstValues[0];
        int max = secondValues[0];

        SearchesLeftHandler pageSearchFragment = (SearchesLeftHandler) searchCallback;
        // A missing callback fails here with NullPointerException before the fragment is touched.
        Objects.requireNonNull(pageSearchFragment);
        Log.e("ArrayList Size", String.valueOf(pageList.size()));
        pageSearchFragment.fragment.pageList = pageList;
        pageSearchFragment.fragment.shimmer_loading.cancelAnimation();
        // The returned shared-axis transition is the one that beginDelayedTransition applies to
        // the main layout.
        MaterialSharedAxis shimmerState = AppUiHelpers.setVisibilityAndCreate(pageSearchFragment.fragment.shimmer_loading, View.GONE, MaterialSharedAxis.X, false);
        androidx.transition.TransitionManager.beginDelayedTransition(pageSearchFragment.fragment.main_layout, shimmerState);
        // The subtitle is the resource string, a space, then the page count; 12 pages gives the
        // string followed by " 12".
        String subTitle = pageSearchFragment.fragment.getString(R.string.page_found_subtitle) + " " + pageList.size();
        pageSearchFragment.fragment.subtitle_tv.setText(subTitle);
        pageSearchFragment.fragment.copy_add_to_list_layout.setVisibility(View.VISIBLE);
        // A new result set always restarts at sort position 0.
        PrefsHelper.putInt(pageSearchFragment.fragment.activity, "PSortPosition", 0);
        // The audience and fan-count bounds of this list are stored under their preference keys,
        // replacing bounds from any earlier search.
        int maxAudience = UserSessionManager.maxPageAudience(pageList);
        int minAudience = UserSessionManager.minPageAudience(pageList);
        PrefsHelper.putInt(pageSearchFragment.fragment.activity, "PAudienceMaxValue", maxAudience);
        PrefsHelper.putInt(pageSearchFragment.fragment.activity, "PAudienceMinValue", minAudience);
        long maxFan = UserSessionManager.maxPageFanCount(pageList);
        long minFan = UserSessionManager.minPageFanCount(pageList);
        PrefsHelper.putLong(pageSearchFragment.fragment.activity, "PageLikeMaxValue", maxFan);
        PrefsHelper.putLong(pageSearchFragment.fragment.activity, "PageLikeMinValue", minFan);
        // Saved filter, targeting, topic and category selections are cleared and their uncheck
        // counts set to 0, so none of an earlier search's choices carry over.
        PrefsHelper.remove(pageSearchFragment.fragment.activity, "filterPageListJson");
        PrefsHelper.putString(pageSearchFragment.fragment.activity, "PTargetingListJson", "");
        PrefsHelper.putInt(pageSearchFragment.fragment.activity, "PTargetingUncheckCount", 0);
        PrefsHelper.putString(pageSearchFragment.fragment.activity, "PTopicListJson", "");
        PrefsHelper.putInt(pageSearchFragment.fragment.activity, "PTopicUncheckCount", 0);
        PrefsHelper.putString(pageSearchFragment.fragment.activity, "PCategoryListJson", "");
        PrefsHelper.putInt(pageSearchFragment.fragment.activity, "PCategoryUncheckCount", 0);


        pageSearchFragment.listener.setRange(min, max);
        pageSearchFragment.fragment.filter_button.setVisibility(View.VISIBLE);
        pageSearchFragment.fragment.recycler_view.setVisibility(View.VISIBLE);
        PageSearchFragment pageSearchFragment2 = pageSearchFragment.fragment;

        // A fresh adapter replaces any previous one, built from the fragment's activity, the new
        // list and the fragment's view-update and selection handlers.
        pageSearchFragment2.pageAdapter = new PageAdapter(pageSearchFragment2.getActivity(), pageList,
                new PageSearchViewUpdater(pageSearchFragment2), new PageSelectionHandler(pageSearchFragment2));

        pageSearchFragment2.recycler_view.setAdapter(pageSearchFragment2.pageAdapter);
        pageSearchFragment2.recycler_view.setLayoutManager(new LinearLayoutManager(pageSearchFragment2.getContext()));
        pageSearchFragment2.pageAdapter.notifyDataSetChanged();
        // Search becomes clickable again only after the results are shown.
        pageSearchFragment.fragment.search_button.setClickable(true);
    }
}
