/*
 * Shows the saved favorite translations in a list, with ads placed around it. onCreate sets up the
 * toolbar, Remote Config and an interstitial load. Remote Config string flags decide whether each
 * banner container is shown and filled by a posted FavoriteBannerRunnable, or hidden while an
 * unused AdView is created. Lifecycle callbacks pause, resume and destroy whichever AdViews exist
 * and post FavoriteBannerRunnable in different modes. The delete-all menu item opens a dialog that
 * loads a native ad, which populateNativeAd fills. loadFavorites reads rows with fav = "1" into
 * HistoryStore.favoriteItems and binds them to the ListView.
 */
package valdedex.malay.thai.translator;

import com.google.android.gms.ads.AdRequestBuilder;

import com.google.android.gms.ads.internal.client.AdClient;
import com.google.android.gms.ads.internal.client.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.client.EmptyAdLoader;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderCallback;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.internal.util.AdLogger;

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

import app.main.BaseActivity;
import appcompat.DialogBuilder;

import app.listeners.DeleteDialogAdListener;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.ads.nativead.NativeAdImage;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.ads.nativead.NativeAd;
import database.TranslatorOpenHelper;

import remoteconfig.RemoteConfigManager;

import database.DatabaseHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;

import app.listeners.InterstitialLoadCallback;
import app.listeners.FavoriteBannerRunnable;
import app.listeners.FavoriteClearListener;
import app.listeners.TranslationItem;
import app.listeners.HistoryListAdapter;
import app.listeners.ListItemClickListener;

import store.HistoryStore;
import com.google.android.gms.ads.internal.client.ClientApiFactory;

public class FavoriteActivity extends BaseActivity {
  public DatabaseHelper dbHelper;
  public ListView historyList;
  public AppCompatTextView tvHistory;
  public Toolbar toolbar;
  public FrameLayout bottomBannerView;
  public AdView bottomAdView;
  public InterstitialAd interstitialAd;
  public static final int MODE_DEFAULT = 0;
  public RemoteConfigManager remoteConfig;
  public FrameLayout topBannerView;
  public AdView topAdView;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history);
    this.dbHelper = new DatabaseHelper(this);
    this.tvHistory = (AppCompatTextView) this.findViewById(R.id.tvHistory);
    (this.toolbar = (Toolbar) this.findViewById(R.id.toolbar))
        .setTitle(R.string.favorite_list);
    this.setSupportActionBar(this.toolbar);
    if (this.getSupportActionBar() != null) {
      this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      this.getSupportActionBar().setHomeButtonEnabled(true);
    }
    this.remoteConfig = RemoteConfigManager.getInstance();
    // The settings object gets a one-hour minimum fetch interval before a copy is handed to the
    // realtime listener. Defaults from XML are registered before the fetch starts.
    final RemoteConfigSettings fetchBuilder = new RemoteConfigSettings();
    fetchBuilder.setMinimumFetchIntervalToOneHour();
    this.remoteConfig.addRealtimeListener(new RemoteConfigSettings(fetchBuilder));
    this.remoteConfig.setDefaultsFromXml();
    this.remoteConfig.fetchConfigs();
    AdRequestBuilder adBuilder = new AdRequestBuilder(23);
    AdRequest adRequest = new AdRequest(adBuilder);
    // The interstitial loads in the background. Its result goes to InterstitialLoadCallback with
    // mode 0 rather than to this method.
    InterstitialAd.load(this, this.getResources().getString(R.string.ads_interid), adRequest, new InterstitialLoadCallback(this, MODE_DEFAULT));
    this.topBannerView = (FrameLayout)this.findViewById(R.id.ad_top_view_container);
    // Only the exact value "come", compared case-insensitively, shows the top slot. Any other
    // value, including the XML default, hides the container and takes the else branch.
    if(this.remoteConfig.getString("app_list_topbanner_tag").equalsIgnoreCase("come")){
      this.topBannerView.setVisibility(View.VISIBLE);
      // Posting to the container defers the banner work until the view's message queue runs, after
      // the layout pass has started.
      this.topBannerView.post(new FavoriteBannerRunnable(this,2));
    }else{
      // topAdView and bottomAdView are non-null only on their hidden-slot branches, which is why
      // the lifecycle methods null-check them.
      this.topAdView = new AdView(this);
      this.topAdView.setAdUnitId(this.getResources().getString(R.string.ads_top_bannerid));
      this.topBannerView.setVisibility(View.GONE);
    }
    this.bottomBannerView = (FrameLayout)this.findViewById(R.id.ad_view_container);
    if(this.remoteConfig.getString("app_list_bottombanner_tag").equalsIgnoreCase("come")){
      this.bottomBannerView.setVisibility(View.VISIBLE);
      this.bottomBannerView.post(new FavoriteBannerRunnable(this,3));
    }else{
      this.bottomAdView = new AdView(this);
      this.bottomAdView.setAdUnitId(this.getResources().getString(R.string.ads_bannerid));
      this.bottomBannerView.setVisibility(View.GONE);
    }
    // Mode 4 runs on every creation, whichever banner branches were taken.
    this.runOnUiThread(new FavoriteBannerRunnable(this,4));
  }

  @Override
  public final void onRestart() {
    super.onRestart();
    // onRestart uses mode 1, so returning from a stopped state runs different banner work than
    // onResume's mode 0.
    this.runOnUiThread(new FavoriteBannerRunnable(this,1));
  }

  @Override
  public final void onDestroy() {
    // Each AdView is destroyed before super.onDestroy. Both are null-checked because each exists
    // only on its hidden-slot branch.
    if(this.bottomAdView != null){
      this.bottomAdView.destroy();
    }
    if(this.topAdView != null){
      this.topAdView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_delete_all_data) {
      final DialogBuilder builder = new DialogBuilder(this);
      String delete_all_data = this.getResources().getString(R.string.delete_all_data);
      builder.setTitle(delete_all_data);
      builder.params.iconId = R.drawable.ic_delete_forever_black_36dp;
      // The inflated dialog layout is kept in nativeADLayout so DeleteDialogAdListener can place
      // the native ad inside the same view the dialog shows.
      View nativeADLayout = this.getLayoutInflater().inflate(R.layout.dialog_old_layout, null);
      builder.setView(nativeADLayout);
      builder.params.cancelable = false;
      // Both banner containers are hidden while the dialog is open. Nothing in this method shows
      // them again.
      this.bottomBannerView.setVisibility(View.GONE);
      this.topBannerView.setVisibility(View.GONE);
      String adNative = this.getResources().getString(R.string.admob_native);
      ClientApiFactory loaderFactory = AdClient.instance.loaderFactory;
      AdapterCreator adapterFactory = new AdapterCreator();
      // The builder task is given the shared loader factory, the native ad unit id and an
      // AdapterCreator, and its run result is cast to AdLoaderBuilder.
      AdLoaderBuilder loaderBuilder =
          (AdLoaderBuilder) new AdLoaderBuilderTask(loaderFactory, this, adNative, adapterFactory).run(this, false);
      DeleteDialogAdListener nativeAdCallback = new DeleteDialogAdListener(this, 24, nativeADLayout);
      try {
        // A RemoteException here is only logged, so the loader is still built, but
        // DeleteDialogAdListener may never be called.
        loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(nativeAdCallback, 1));
      } catch (RemoteException e) {
        AdLogger.logWarning("Failed to add google native ad listener", e);
      }
      AdLoader adLoader ;
      try {
        adLoader = new AdLoader(FavoriteActivity.this, loaderBuilder.build());
      }catch (RemoteException e){
        AdLogger.logError("Failed to build AdLoader.", e);
        EmptyAdLoaderCallback emptyCallback = new EmptyAdLoaderCallback();
        adLoader = new AdLoader(FavoriteActivity.this,new EmptyAdLoader(emptyCallback));
      }
      AdRequestBuilder adBuilder = new AdRequestBuilder(23);
      AdRequest adRequest = new AdRequest(adBuilder);
      adLoader.loadAd(adRequest);
      String click_yes = this.getResources().getString(R.string.click_yes);
      // The positive button uses FavoriteClearListener mode 0 and the negative button uses mode 1.
      // cancelable is false, so back or an outside tap does not close the dialog and one of these
      // two runs.
      builder.setPositiveButton(click_yes, new FavoriteClearListener(this,MODE_DEFAULT));
      String click_no = this.getResources().getString(R.string.click_no);
      builder.setNegativeButton(click_no, new FavoriteClearListener(this,1));
      builder.create().show();
    }else{
      this.finish();
    }

    // The superclass result is returned on both paths, so the handled delete-all item still
    // reports whatever the base class returns.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Banners resume after super.onResume, and then mode 0 of FavoriteBannerRunnable runs on each
    // resume.
    if(this.bottomAdView != null) {
      this.bottomAdView.resume();
    }
    if(this.topAdView != null) {
      this.topAdView.resume();
    }
    this.runOnUiThread(new FavoriteBannerRunnable(this,0));
  }

  @Override
  public final void onPause() {
    // AdViews are paused before super.onPause, the reverse of the order used in onResume.
    if(this.bottomAdView != null) {
      this.bottomAdView.pause();
    }
    if(this.topAdView != null) {
      this.topAdView.pause();
    }
    super.onPause();
  }

  /**
   * Every asset view is first registered on the NativeAdView by id and then filled from the ad.
   * The layout must contain each of these ids, because the getters below are used without null
   * checks.
   */
  public final void populateNativeAd(NativeAd nativeAd, NativeAdView adView) {
    adView.setMediaView(adView.findViewById(R.id.ad_media));
    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
    adView.setBodyView(adView.findViewById(R.id.ad_body));
    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
    adView.setPriceView(adView.findViewById(R.id.ad_price));
    adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
    adView.setStoreView(adView.findViewById(R.id.ad_store));
    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
    ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
    adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
    // A missing optional asset leaves its view INVISIBLE, which keeps its space in the layout.
    // Only the icon uses GONE, so a missing icon collapses its space.
    if(nativeAd.getBody() == null) {
      adView.getBodyView().setVisibility(View.INVISIBLE);
    } else {
      adView.getBodyView().setVisibility(View.VISIBLE);
      ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
    }

    if(nativeAd.getCallToAction() == null) {
      adView.getCallToActionView().setVisibility(View.INVISIBLE);
    } else {
      adView.getCallToActionView().setVisibility(View.VISIBLE);
      ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
    }

    NativeAdImage icon = nativeAd.icon;
    if(icon == null) {
      adView.getIconView().setVisibility(View.GONE);
    } else {
      ((ImageView)adView.getIconView()).setImageDrawable(icon.drawable);
      adView.getIconView().setVisibility(View.VISIBLE);
    }

    if(nativeAd.getPrice() == null) {
      adView.getPriceView().setVisibility(View.INVISIBLE);
    } else {
      adView.getPriceView().setVisibility(View.VISIBLE);
      ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
    }

    if(nativeAd.getStore() == null) {
      adView.getStoreView().setVisibility(View.INVISIBLE);
    } else {
      adView.getStoreView().setVisibility(View.VISIBLE);
      ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
    }

    if(nativeAd.getStarRating() == null) {
      adView.getStarRatingView().setVisibility(View.INVISIBLE);
    } else {
      ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
      adView.getStarRatingView().setVisibility(View.VISIBLE);
    }

    if(nativeAd.getAdvertiser() == null) {
      adView.getAdvertiserView().setVisibility(View.INVISIBLE);
    } else {
      ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
      adView.getAdvertiserView().setVisibility(View.VISIBLE);
    }

    // The ad is attached last, after every asset view is registered and filled.
    adView.setNativeAd(nativeAd);
  }

  @Override
  public final boolean onCreateOptionsMenu(Menu menu) {
    // Returning true makes the history_menu items, including delete-all, appear in the toolbar.
    this.getMenuInflater().inflate(R.menu.history_menu, menu);
    return true;
  }

  public final void loadFavorites() {
    this.historyList = (ListView) this.findViewById(R.id.list);
    // HistoryStore.favoriteItems is cleared here and reassigned at the end on every path, so a table with
    // no favorites leaves an empty list, not stale rows.
    HistoryStore.favoriteItems = new ArrayList();
    ArrayList<TranslationItem> tempHistoryList = new ArrayList();
    SQLiteOpenHelper helper = new TranslatorOpenHelper(dbHelper.context, 0);
    dbHelper.openHelper = helper;
    dbHelper.database = helper.getReadableDatabase();
    String[] args = new String[]{"1"};
    // The fav column is matched against the string "1" through a bound argument, so only rows
    // marked as favorites are returned.
    Cursor cursor = dbHelper.database.rawQuery("select * from translator where fav = ? ", args);
    cursor.moveToFirst();
    // With, for example, three matching rows the empty-state text is hidden and three items are
    // built. With zero rows the no_data text is shown and the list stays empty.
    if (cursor.getCount() > 0) {
      tvHistory.setVisibility(View.GONE);
      // The loop runs exactly getCount() times and moves the cursor after each row. Every column
      // value is trimmed before it is stored in the TranslationItem.
      for (int i = 0; i < cursor.getCount(); i++) {
        TranslationItem item = new TranslationItem();
        item.id = cursor.getString(cursor.getColumnIndex("_id")).trim();
        item.strLang1 = cursor.getString(cursor.getColumnIndex("strlang1")).trim();
        item.strLang2 = cursor.getString(cursor.getColumnIndex("strlang2")).trim();
        item.tagLang1 = cursor.getString(cursor.getColumnIndex("taglang1")).trim();
        item.tagLang2 = cursor.getString(cursor.getColumnIndex("taglang2")).trim();
        item.fav = cursor.getString(cursor.getColumnIndex("fav")).trim();
        tempHistoryList.add(item);
        cursor.moveToNext();
      }
      // dbHelper is closed on both branches, and the cursor is closed afterwards.
      dbHelper.close();
    } else {
      tvHistory.setText(getResources().getString(R.string.no_data));
      tvHistory.setVisibility(View.VISIBLE);
      dbHelper.close();
    }
    cursor.close();
    HistoryStore.favoriteItems = tempHistoryList;
    // The adapter gets the same list instance that HistoryStore.favoriteItems holds.
    HistoryListAdapter historyAdapter = new HistoryListAdapter(this, this, HistoryStore.favoriteItems, 0);
    // The adapter and the click listener both use mode 0, and the click listener receives this
    // activity.
    historyList.setAdapter(historyAdapter);
    historyList.setOnItemClickListener(new ListItemClickListener(this, 0));
  }
}
