/*
 * Runs the main translation screen. onCreate wires up the toolbar and drawer and seeds a default
 * language pair, ms to th, into shared preferences. It then starts remote config, an interstitial
 * load, the two gated banners, and the update and review managers. translate passes the trimmed
 * input and the stored pair to a TranslationTask, whose EventHandler receives the outcome on the
 * main looper. The swap and voice input read the same "lan1" and "lan2" preferences. Lifecycle
 * callbacks pause, resume and destroy whichever banner views are set, and the back key opens a
 * non-cancelable exit dialog that loads a native ad.
 */
package valdedex.malay.thai.translator;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import remoteconfig.RemoteConfigSettings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.NativeAdLoadedListenerWrapper;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.navigation.NavigationView;

import java.util.Locale;

import com.google.android.gms.ads.internal.client.AdClient;
import com.google.android.gms.ads.internal.client.AdLoaderBuilder;
import com.google.android.gms.ads.internal.client.AdLoaderBuilderTask;
import com.google.android.gms.ads.internal.client.EmptyAdLoader;
import com.google.android.gms.ads.internal.client.EmptyAdLoaderCallback;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.internal.util.AdLogger;
import androidx.activity.result.ActivityResult;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import app.listeners.InterstitialLoadCallback;
import app.listeners.InstallStateListener;
import app.listeners.BannerLoader;
import app.listeners.MainDialogClickListener;
import app.listeners.NativeAdLoadedListener;
import app.listeners.ReviewFlowListener;
import app.main.ActionBarDrawerToggle;
import app.main.BaseActivity;
import app.main.EventHandler;
import app.net.ActionDispatcher;
import app.ui2.ActionHandler;
import appcompat.AlertParams;
import appcompat.DialogBuilder;
import database.DatabaseHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import remoteconfig.RemoteConfigManager;
import com.google.android.gms.ads.AdRequestBuilder;
import store.HistoryStore;
import translation.TranslationTask;
import ui.MessageToast;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;

/**
 * The main screen: text in one language of the pair, its translation below, the drawer with the
 * other screens, and the banners, exit dialog, update check and review flow around them.
 */
public class MainActivity extends BaseActivity implements navigation.ItemSelectedListener {
    /**
     * Request code for the speech recogniser; onActivityResult forwards a result only when it
     * carries this code.
     */
    public static final int VOICE_REQUEST = 1;
    public EditText inputText;
    public TextView outputText;
    public TextView languagesText;
    public ProgressBar progressBar;
    /**
     * Constructed in onCreate without open(), so its database field stays null until open is
     * called.
     */
    public DatabaseHelper historyDb;
    public SharedPreferences preferences;
    public RemoteConfigManager remoteConfig;
    /**
     * InterstitialLoadCallback with type 2 sets this on a successful load and nulls it on a failed
     * one.
     */
    public InterstitialAd interstitialAd;
    public FrameLayout topAdContainer;
    public FrameLayout bottomAdContainer;
    /**
     * The banner views can be unset, so every lifecycle method null-checks both before calling
     * them.
     */
    public AdView topAdView;
    public AdView bottomAdView;
    public AppUpdateManager appUpdateManager;
    public ReviewManager reviewManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar);
        // The toggle follows drawer slides, and its arrow drawable becomes the toolbar's
        // navigation icon.
        drawer.addDrawerSlideListener(toggle);
        toolbar.setNavigationIcon(toggle.drawerArrowDrawable);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.inflateMenu(R.menu.drawer_menu);
        navigationView.menu.setCallback(new ActionHandler(navigationView, 0));
        // Menu callbacks go to ActionHandler, while item selection reaches this activity through
        // its listener interface.
        navigationView.setNavigationItemSelectedListener(this);

        inputText = (EditText) findViewById(R.id.inputText);
        outputText = (TextView) findViewById(R.id.outputText);
        languagesText = (TextView) findViewById(R.id.tvLanguages);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        historyDb = new DatabaseHelper(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // The defaults are written only when lan1 is missing, so a pair chosen earlier survives
        // restarts; every getString fallback below uses these same codes.
        if (!preferences.contains("lan1")) {
            preferences.edit().putString("lan1", "ms").putString("lan2", "th").apply();
        }
        // This has to come after preferences is assigned, because it reads the pair from it.
        showLanguages();
        ((Button) findViewById(R.id.btnTranslate)).setOnClickListener(v -> translate(v));
        ((Button) findViewById(R.id.btnSwap)).setOnClickListener(v -> swapLanguages());
        ((Button) findViewById(R.id.btnMic)).setOnClickListener(v -> startVoiceInput());

        remoteConfig = RemoteConfigManager.getInstance();
        RemoteConfigSettings settingsBuilder = new RemoteConfigSettings();
        // The settings carry a one-hour minimum fetch interval and are handed to the realtime
        // listener.
        settingsBuilder.setMinimumFetchIntervalToOneHour();
        remoteConfig.addRealtimeListener(new RemoteConfigSettings(settingsBuilder));
        // Defaults are set before fetchConfigs; showBanner reads keys from this manager later in
        // this same onCreate, so it sees whatever values are active at that moment.
        remoteConfig.setDefaultsFromXml();
        remoteConfig.fetchConfigs();
        // Type 2 makes the callback store its result in this activity's interstitialAd field.
        InterstitialAd.load(this, getResources().getString(R.string.ads_interid),
                new AdRequest(new AdRequestBuilder(23)), new InterstitialLoadCallback(this, 2));
        topAdContainer = (FrameLayout) findViewById(R.id.ad_top_view_container);
        bottomAdContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Banner type 0 is the top slot and 1 the bottom slot, and each is gated by its own remote
        // key.
        showBanner(topAdContainer, "app_topbanner_tag", 0);
        showBanner(bottomAdContainer, "app_bottombanner_tag", 1);

        appUpdateManager = AppUpdateManager.create(this);
        // Install state changes go to InstallStateListener, and a successful update-info lookup
        // goes to a ReviewFlowListener for this activity.
        appUpdateManager.registerListener(new InstallStateListener(this));
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new ReviewFlowListener(this));
        // RatePrompt.show reads reviewManager, so it must be set before any rate prompt is shown.
        reviewManager = ReviewManager.create(this);
    }

    // "come" shows the container and loads its banner once the container is laid out.
    private void showBanner(FrameLayout container, String key, int bannerType) {
        // The match ignores case, so "Come" or "COME" also shows the banner; any other value hides
        // the container with GONE, so it takes no space.
        if (remoteConfig.getString(key).equalsIgnoreCase("come")) {
            container.setVisibility(View.VISIBLE);
            container.post(new BannerLoader(this, bannerType));
        } else {
            container.setVisibility(View.GONE);
        }
    }

    private void showLanguages() {
        // For example, lan1 "ms" and lan2 "th" show the display names of Malay and Thai in the
        // device's default locale, joined by a spaced arrow.
        languagesText.setText(new Locale(preferences.getString("lan1", "ms")).getDisplayLanguage() + "  \u2192  "
                + new Locale(preferences.getString("lan2", "th")).getDisplayLanguage());
    }

    public final void translate(View view) {
        // The text is trimmed, so input of only whitespace counts as empty and gets the enter_text
        // message instead of a request.
        String text = inputText.getText().toString().trim();
        if (text.isEmpty()) {
            MessageToast.make(view, getResources().getString(R.string.enter_text)).show();
            return;
        }
        // The bar is shown here; the EventHandler with kind 3 gets the task's message 0 or 1 on
        // the main looper.
        progressBar.setVisibility(View.VISIBLE);
        // Each tap starts a new thread, and the languages are read at tap time, so a swap affects
        // the next translation.
        new TranslationTask(this, text, preferences.getString("lan1", "ms"), preferences.getString("lan2", "th"),
                new EventHandler(this, getMainLooper(), 3)).start();
    }

    public final void swapLanguages() {
        // lan1 is saved first so that it can be written into lan2 after lan1 is overwritten; for
        // example, ms/th becomes th/ms in one edit.
        String lan1 = preferences.getString("lan1", "ms");
        preferences.edit().putString("lan1", preferences.getString("lan2", "th")).putString("lan2", lan1).apply();
        // The label is refreshed so it matches the swapped pair.
        showLanguages();
    }

    // The recogniser listens in the source language; its result reaches onActivityResult.
    public final void startVoiceInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The stored source code, for example "ms", is passed as the recognition language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, preferences.getString("lan1", "ms"));
        startActivityForResult(intent, VOICE_REQUEST);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VOICE_REQUEST) {
            // Only voice results are wrapped as an ActivityResult and passed to an
            // ActionDispatcher of kind 0; other request codes get only the superclass handling.
            new ActionDispatcher(this, 0).onActivityResult(new ActivityResult(resultCode, data));
        }
    }

    // Called after a drawer entry opened another screen.
    public final void afterNavigation() {
        // Nothing is shown when no load has succeeded or the last load failed, since the load
        // callback leaves the field null in those cases.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    // The update has been downloaded: offer to complete it.
    public final void onUpdateDownloaded() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(getResources().getString(R.string.update_downloaded));
        ((AlertParams) builder.params).cancelable = false;
        // Both banner containers are hidden before the dialog is shown.
        topAdContainer.setVisibility(View.GONE);
        bottomAdContainer.setVisibility(View.GONE);
        builder.setPositiveButton(getResources().getString(R.string.restart), new MainDialogClickListener(this, 2));
        builder.create().show();
    }

    @Override
    public final void onBackPressed() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle(getResources().getString(R.string.exit_title));
        // The dialog's view is inflated first, because the native ad listener gets it and puts the
        // ad into it.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_old_layout, null);
        builder.setView(dialogView);
        ((AlertParams) builder.params).cancelable = false;
        topAdContainer.setVisibility(View.GONE);
        bottomAdContainer.setVisibility(View.GONE);
        String adUnitId = getResources().getString(R.string.admob_native);
        // The builder is created with the native ad unit id from resources.
        AdLoaderBuilder loaderBuilder = (AdLoaderBuilder) new AdLoaderBuilderTask(AdClient.instance.loaderFactory, this,
                adUnitId, new AdapterCreator()).run(this, false);
        try {
            // A RemoteException here is only logged, and building the loader continues.
            loaderBuilder.addNativeAdListener(new NativeAdLoadedListenerWrapper(new NativeAdLoadedListener(this, dialogView, 0), 1));
        } catch (RemoteException e) {
            AdLogger.logWarning("Failed to add google native ad listener", e);
        }
        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, loaderBuilder.build());
        } catch (RemoteException e) {
            AdLogger.logError("Failed to build AdLoader.", e);
            // When the build fails, an AdLoader over an EmptyAdLoader is used, so loadAd below
            // always has a loader to call.
            adLoader = new AdLoader(this, new EmptyAdLoader(new EmptyAdLoaderCallback()));
        }
        // The request is sent before the dialog is shown; any ad arrives later through the
        // listener.
        adLoader.loadAd(new AdRequest(new AdRequestBuilder(23)));
        // Yes is kind 1 and No is kind 0; with cancelable off, these buttons are the dialog's only
        // way out.
        builder.setPositiveButton(getResources().getString(R.string.click_yes), new MainDialogClickListener(this, 1));
        builder.setNegativeButton(getResources().getString(R.string.click_no), new MainDialogClickListener(this, 0));
        builder.create().show();
    }

    // Binds the ad's headline, body and call to action; the parts the ad lacks are hidden.
    public final void populateNativeAdView(NativeAd nativeAd, NativeAdView nativeAdView) {
        // Every part view is registered on the NativeAdView before setNativeAd, which is called
        // last.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        showText((TextView) nativeAdView.getBodyView(), nativeAd.getBody());
        showText((TextView) nativeAdView.getCallToActionView(), nativeAd.getCallToAction());
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        // The star view is only shown or hidden; it is never filled with the rating value.
        nativeAdView.getStarRatingView().setVisibility(nativeAd.getStarRating() == null ? View.INVISIBLE : View.VISIBLE);
        nativeAdView.setNativeAd(nativeAd);
    }

    private static void showText(TextView view, String text) {
        // INVISIBLE, not GONE, keeps the empty view's space so the ad layout does not shift.
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        view.setText(text);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-read on every resume, so a size chosen in the settings applies when the user returns;
        // a stored value that is not a number throws NumberFormatException.
        HistoryStore.textSize = Float.parseFloat(preferences.getString("textSize", "18"));
        if (topAdView != null) {
            topAdView.resume();
        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
    }

    @Override
    public final void onPause() {
        // Banners are paused before super.onPause, while onResume resumes them after
        // super.onResume.
        if (topAdView != null) {
            topAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        // The banner views are destroyed before super.onDestroy, in the same null-checked order as
        // pause and resume.
        if (topAdView != null) {
            topAdView.destroy();
        }
        if (bottomAdView != null) {
            bottomAdView.destroy();
        }
        super.onDestroy();
    }
}
