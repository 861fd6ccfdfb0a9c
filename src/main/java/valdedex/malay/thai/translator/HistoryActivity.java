/*
 * Shows the saved translation history as a list read from the SQLite "translator" table, with
 * banner, interstitial and native ads placed around it. onCreate sets up the toolbar and remote
 * config, starts an interstitial load, and uses two remote-config strings to decide whether each
 * banner container is shown and given a loader task. loadHistory reads every row into
 * TranslationItem objects, stores them in the static HistoryStore.historyItems shared with other
 * classes, and binds the list adapter and click listener. The delete-all menu action opens a
 * confirm dialog that also loads a native ad, which populateNativeAdView can bind into a
 * NativeAdView. The lifecycle methods pause, resume and destroy whichever banner AdViews exist.
 */
package valdedex.malay.thai.translator;

import com.google.android.gms.ads.AdRequestBuilder;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import remoteconfig.RemoteConfigSettings;

import app.listeners.DeleteDialogAdListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.nativead.NativeAdImage;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.ads.nativead.NativeAd;
import database.TranslatorOpenHelper;

import remoteconfig.RemoteConfigManager;

import appcompat.DialogBuilder;
import app.main.BaseActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.listeners.InterstitialLoadCallback;
import app.listeners.BannerAdLoader;
import app.listeners.ClearHistoryListener;
import app.listeners.TranslationItem;
import app.listeners.HistoryListAdapter;
import app.listeners.ListItemClickListener;

import database.DatabaseHelper;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import store.HistoryStore;

import com.google.android.gms.ads.internal.client.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.client.EmptyAdLoader;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderCallback;

import com.google.android.gms.ads.internal.util.AdLogger;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.internal.client.ClientApiFactory;
import com.google.android.gms.ads.internal.client.AdClient;

public class HistoryActivity extends BaseActivity {

    public DatabaseHelper dbHelper;
    public AppCompatTextView emptyText;
    public ListView historyList;
    public Toolbar toolbar;
    public RemoteConfigManager remoteConfig;
    public InterstitialAd interstitialAd;
    /**
     * Both containers are shown or hidden in onCreate according to remote config, and the
     * delete-all dialog hides both while it is open.
     */
    public FrameLayout bottomAdContainer, topAdContainer;
    /**
     * onCreate assigns these only in the branch where the remote-config tag is not "come", so they
     * may stay null; every lifecycle method checks for null before calling pause, resume or
     * destroy.
     */
    public AdView bottomBannerAd, topBannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any throwable from setup goes through rethrow, which passes it on unchanged without
        // needing a throws clause.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_history);
            dbHelper = new DatabaseHelper(this);
            emptyText = findViewById(R.id.tvHistory);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(R.string.history_list);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);
            }
            // Remote config gets a one-hour minimum fetch interval and defaults from XML, and a
            // fetch is started before the banner tags below are read.
            remoteConfig = RemoteConfigManager.getInstance();
            RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
            settingsBuilder.setMinimumFetchIntervalToOneHour();
            remoteConfig.addRealtimeListener(new RemoteConfigSettings(settingsBuilder));
            remoteConfig.setDefaultsFromXml();
            remoteConfig.fetchConfigs();
            AdRequestBuilder requestBuilder = new AdRequestBuilder(23);
            AdRequest adRequest = new AdRequest(requestBuilder);
            // The interstitial result goes to InterstitialLoadCallback, variant 1, and not to this
            // method.
            InterstitialAd.load(this, getResources().getString(R.string.ads_interid), adRequest, new InterstitialLoadCallback(this, 1));
            topAdContainer = findViewById(R.id.ad_top_view_container);
            // The comparison ignores case, so "come" or "COME" shows the container and posts its
            // loader. Any other value, including an empty one, hides the container and creates an
            // AdView with the top unit ID that is not added to any layout here.
            if (!remoteConfig.getString("app_list_topbanner_tag").equalsIgnoreCase("come")) {
                topBannerAd = new AdView(this);
                topBannerAd.setAdUnitId(getResources().getString(R.string.ads_top_bannerid));
                topAdContainer.setVisibility(View.GONE);
            } else {
                topAdContainer.setVisibility(View.VISIBLE);
                // post queues the loader on the main thread, so it runs after onCreate has
                // returned.
                topAdContainer.post(new BannerAdLoader(this, 2));
            }

            bottomAdContainer = findViewById(R.id.ad_view_container);
            // Works like the top banner check, but reads the bottom tag and uses the bottom unit
            // ID.
            if (!remoteConfig.getString("app_list_bottombanner_tag").equalsIgnoreCase("come")) {
                bottomBannerAd = new AdView(this);
                bottomBannerAd.setAdUnitId(getResources().getString(R.string.ads_bannerid));
                bottomAdContainer.setVisibility(View.GONE);
            } else {
                bottomAdContainer.setVisibility(View.VISIBLE);
                bottomAdContainer.post(new BannerAdLoader(this, 3));
            }
            // onCreate already runs on the UI thread, so runOnUiThread runs loader variant 4 at
            // once, before onCreate returns.
            runOnUiThread(new BannerAdLoader(this, 4));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onDestroy() {
        // The banners are released before super.onDestroy so their resources are gone when the
        // activity is torn down.
        if (bottomBannerAd != null) {
            bottomBannerAd.destroy();
        }
        if (topBannerAd != null) {
            topBannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        try {
            // Any item other than delete-all, including the up button, finishes the activity.
            // super.onOptionsItemSelected is still called in both cases.
            if (item.getItemId() == R.id.action_delete_all_data) {
                DialogBuilder dialogBuilder = new DialogBuilder(this);
                dialogBuilder.setTitle(getResources().getString(R.string.delete_all_data));
                dialogBuilder.params.iconId = R.drawable.ic_delete_forever_black_36dp;
                View inflateView = getLayoutInflater().inflate(R.layout.dialog_old_layout, null);
                dialogBuilder.setView(inflateView);
                // The dialog cannot be cancelled, so it closes only through the yes or no button.
                dialogBuilder.params.cancelable = false;
                // Both banners are hidden so that only the native ad inside the dialog is visible.
                bottomAdContainer.setVisibility(View.GONE);
                topAdContainer.setVisibility(View.GONE);
                String adUnitId = getResources().getString(R.string.admob_native);
                ClientApiFactory clientFactory = AdClient.instance.loaderFactory;
                // Fails early with a NullPointerException if the ad client has no loader factory
                // yet.
                Objects.requireNonNull(clientFactory);
                AdapterCreator adapterCreator = new AdapterCreator();
                AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(clientFactory, this, adUnitId, adapterCreator).run(this, false);
                // The listener gets inflateView, the dialog's content view, as the place where the
                // loaded native ad goes.
                DeleteDialogAdListener nativeAdListener = new DeleteDialogAdListener(this, 26, inflateView);
                try {
                    loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdListener, 1));
                } catch (RemoteException e) {
                    // If adding the listener fails, the error is only logged and loading goes on
                    // without it.
                    AdLogger.logWarning("Failed to add google native ad listener", e);
                }
                AdLoader adLoader;
                try {
                    adLoader = new AdLoader(this, loaderBuilder.build());
                } catch (RemoteException e2) {
                    AdLogger.logError("Failed to build AdLoader.", e2);
                    // If build fails, an AdLoader around EmptyAdLoader is used instead, so loadAd
                    // below always has a loader to call.
                    adLoader = new AdLoader(this, new EmptyAdLoader(new EmptyAdLoaderCallback()));
                }
                AdRequestBuilder requestBuilder = new AdRequestBuilder(23);
                AdRequest adRequest = new AdRequest(requestBuilder);
                adLoader.loadAd(adRequest);
                dialogBuilder.setPositiveButton(getResources().getString(R.string.click_yes), new ClearHistoryListener(this, 0));
                // Yes and no share one listener class; variant 0 handles yes and variant 1 handles
                // no.
                dialogBuilder.setNegativeButton(getResources().getString(R.string.click_no), new ClearHistoryListener(this, 1));
                // The dialog opens at once, and the native ad fills it later when its load
                // finishes.
                dialogBuilder.create().show();
            } else {
                finish();
            }
            return super.onOptionsItemSelected(item);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onPause() {
        if (bottomBannerAd != null) {
            bottomBannerAd.pause();
        }
        if (topBannerAd != null) {
            topBannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart runs before onResume, so when the user comes back, loader variant 1 runs first
        // and variant 0 runs after it. Both run at once because this is the UI thread.
        runOnUiThread(new BannerAdLoader(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bottomBannerAd != null) {
            bottomBannerAd.resume();
        }
        if (topBannerAd != null) {
            topBannerAd.resume();
        }
        runOnUiThread(new BannerAdLoader(this, 0));
    }

    /**
     * Reads every row of the translator table. Every row needs a non-null value in all six columns
     * read below, because each value is trimmed. Lint's Range warning is suppressed because
     * getColumnIndex can return -1 when a column is missing.
     */
    @SuppressLint("Range")
    public final void loadHistory() {
        historyList = findViewById(R.id.list);
        // The shared list is reset to an empty one first and replaced with the filled list after
        // the cursor has been read.
        HistoryStore.historyItems = new ArrayList<>();
        ArrayList items = new ArrayList();
        // Each call makes a new helper and a new readable database and stores both in dbHelper,
        // replacing what was there before. dbHelper.close is called in both branches below.
        SQLiteOpenHelper openHelper = new TranslatorOpenHelper(dbHelper.context, 0);
        dbHelper.openHelper = openHelper;
        dbHelper.database = openHelper.getReadableDatabase();
        Cursor cursor = dbHelper.database.rawQuery("select * from translator", null);
        cursor.moveToFirst();
        // The loop counts up to getCount instead of checking what moveToNext returns. With 3 rows,
        // i takes the values 0, 1 and 2; after the third moveToNext the cursor is past the end and
        // i is 3, so the loop stops. An empty table skips the loop entirely.
        if (cursor.getCount() > 0) {
            emptyText.setVisibility(View.GONE);
            int i = 0;
            while (i < cursor.getCount()) {
                TranslationItem historyItem = new TranslationItem();
                historyItem.id = cursor.getString(cursor.getColumnIndex("_id")).trim();
                historyItem.strLang1 = cursor.getString(cursor.getColumnIndex("strlang1")).trim();
                historyItem.strLang2 = cursor.getString(cursor.getColumnIndex("strlang2")).trim();
                historyItem.tagLang1 = cursor.getString(cursor.getColumnIndex("taglang1")).trim();
                historyItem.tagLang2 = cursor.getString(cursor.getColumnIndex("taglang2")).trim();
                historyItem.fav = cursor.getString(cursor.getColumnIndex("fav")).trim();
                items.add(historyItem);
                cursor.moveToNext();
                i++;
            }
            dbHelper.close();
        } else {
            // An empty table shows the "no history" text in place of the list, and the adapter
            // below is still given an empty list.
            emptyText.setText(getResources().getString(R.string.no_history_data_found));
            emptyText.setVisibility(View.VISIBLE);
            dbHelper.close();
        }
        cursor.close();
        HistoryStore.historyItems = items;
        // The adapter is given the same static list that other code reads through HistoryStore.
        historyList.setAdapter(new HistoryListAdapter(this, this, HistoryStore.historyItems, 1));
        historyList.setOnItemClickListener(new ListItemClickListener(this, 1));
    }

    /**
     * Links each asset view to its layout ID and then fills it. Headline and media are always set.
     * For body, call to action, price, store, stars and advertiser, a null value makes the view
     * INVISIBLE, which keeps its space in the layout; a missing icon is set to GONE, which removes
     * its space. Each requireNonNull throws if the layout lacks the matching ID.
     */
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        View headlineView = nativeAdView.getHeadlineView();
        Objects.requireNonNull(headlineView);
        ((TextView) headlineView).setText(nativeAd.getHeadline());
        MediaView mediaView = nativeAdView.getMediaView();
        Objects.requireNonNull(mediaView);
        mediaView.setMediaContent(nativeAd.getMediaContent());
        if (nativeAd.getBody() == null) {
            View bodyView = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView);
            bodyView.setVisibility(View.INVISIBLE);
        } else {
            View bodyView2 = nativeAdView.getBodyView();
            Objects.requireNonNull(bodyView2);
            bodyView2.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            View callToActionView = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView);
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            View callToActionView2 = nativeAdView.getCallToActionView();
            Objects.requireNonNull(callToActionView2);
            callToActionView2.setVisibility(View.VISIBLE);
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon is read straight from the field, not through a getter.
        NativeAdImage icon = nativeAd.icon;
        if (icon == null) {
            View iconView = nativeAdView.getIconView();
            Objects.requireNonNull(iconView);
            iconView.setVisibility(View.GONE);
        } else {
            View iconView2 = nativeAdView.getIconView();
            Objects.requireNonNull(iconView2);
            ((ImageView) iconView2).setImageDrawable(icon.drawable);
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            View priceView = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView);
            priceView.setVisibility(View.INVISIBLE);
        } else {
            View priceView2 = nativeAdView.getPriceView();
            Objects.requireNonNull(priceView2);
            priceView2.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            View storeView = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView);
            storeView.setVisibility(View.INVISIBLE);
        } else {
            View storeView2 = nativeAdView.getStoreView();
            Objects.requireNonNull(storeView2);
            storeView2.setVisibility(View.VISIBLE);
            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            View starRatingView = nativeAdView.getStarRatingView();
            Objects.requireNonNull(starRatingView);
            starRatingView.setVisibility(View.INVISIBLE);
        } else {
            View starRatingView2 = nativeAdView.getStarRatingView();
            Objects.requireNonNull(starRatingView2);
            ((RatingBar) starRatingView2).setRating(nativeAd.getStarRating().floatValue());
            nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            View advertiserView = nativeAdView.getAdvertiserView();
            Objects.requireNonNull(advertiserView);
            advertiserView.setVisibility(View.INVISIBLE);
        } else {
            View advertiserView2 = nativeAdView.getAdvertiserView();
            Objects.requireNonNull(advertiserView2);
            ((TextView) advertiserView2).setText(nativeAd.getAdvertiser());
            nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd is called only after every asset view has been filled or hidden.
        nativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.history_menu, menu);
        // Returning true makes the inflated history menu show.
        return true;
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
