/*
 * Shows one finished translation: source and target texts and their language tags arrive as intent
 * extras and are rendered in two text views under display-language labels, while buttons get
 * TranslateActionListener instances told apart by an integer. initViews does all the setup and
 * runs from onCreate and again from onConfigurationChanged after the layout is inflated anew.
 * Remote config values decide whether the top and bottom banners show, and a counter kept in
 * HistoryStore, advanced once per initViews, schedules interstitial ads. Lifecycle methods stop
 * and shut down both text-to-speech engines on pause, stop and destroy, and pause, resume or
 * destroy whichever banner views exist.
 */
package valdedex.malay.thai.translator;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.speech.tts.TextToSpeech;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import remoteconfig.RemoteConfigSettings;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.ads.AdRequestBuilder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import app.listeners.InterstitialLoadCallback;
import app.listeners.TranslateActionListener;
import app.listeners.TranslateBannerRunnable;

import app.main.BaseActivity;

import appcore.CoreApp;

import database.DatabaseHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Locale;

import language.LanguageCodes;

import messaging.InAppMessaging;

import remoteconfig.RemoteConfigManager;

import store.HistoryStore;

public class TranslateActivity extends BaseActivity {
    public ExtendedFloatingActionButton btnCopy;
    public ExtendedFloatingActionButton btnShare;
    public FirebaseAnalytics firebaseAnalytics;
    public RemoteConfigManager remoteConfig;
    /**
     * Null-checked before every stop and shutdown call in the lifecycle methods.
     */
    public TextToSpeech textToSpeech1;
    public TextToSpeech textToSpeech2;
    public InAppMessaging inAppMessaging;
    public String strLang1;
    public String strLang2;
    public String fav;
    public FrameLayout adViewContainer;
    public FrameLayout adTopViewContainer;
    /**
     * Created in initViews when the bottom banner is switched off; onPause, onResume and onDestroy
     * act on it only when it is non-null.
     */
    public AdView bottomAdView;
    /**
     * Same handling as bottomAdView, driven by the top banner config key.
     */
    public AdView topAdView;
    public ExtendedFloatingActionButton btnAddToFavorites;
    /**
     * handleAdCounter shows this when it is non-null and otherwise starts a new load.
     */
    public InterstitialAd interstitialAd;
    public DatabaseHelper helper;
    public AppCompatTextView tvLang1;
    public AppCompatTextView tvLang2;
    public ExtendedFloatingActionButton btntopCopy;
    public AppCompatTextView inputText;
    public AppCompatTextView outputText;
    public ExtendedFloatingActionButton btnToSpeach1;
    public ExtendedFloatingActionButton btnToSpeach2;
    public Animation fabClose;
    public Animation fabOpenBottomAnim;
    public Animation fabCloseBottomAnim;
    public Animation rotate_forward;
    public Animation rotate_backward;
    public Animation rotate_forward_bottom;
    public Animation rotate_backward_bottom;
    public FloatingActionButton fabOption1;
    public FloatingActionButton fabOption2;
    public boolean flagOne = false;
    public boolean flagTwo = false;
    /**
     * Language tags from the intent; initViews passes them through LanguageCodes.toLocaleTag
     * before the Locale lookup.
     */
    public String tagLang1;
    public String tagLang2;

    public Animation fabOpen;

    @Override // app.main.BaseActivity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_translate);
        // Exceptions are printed and swallowed, so the activity stays open with whatever part of
        // the setup finished before the failure.
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // app.main.BaseActivity
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home (up) item shows because initViews enables home-as-up. The event still goes to
        // the superclass after finish().
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override // app.main.BaseActivity
    public final void onStop() {
        // shutdown releases each engine rather than only stopping speech; onPause and onDestroy
        // repeat the same calls.
        if (this.textToSpeech1 != null) {
            this.textToSpeech1.stop();
            this.textToSpeech1.shutdown();
        }
        if (this.textToSpeech2 != null) {
            this.textToSpeech2.stop();
            this.textToSpeech2.shutdown();
        }
        super.onStop();
    }

    // Advances the shared ad counter: preloads an interstitial at 7 and shows it at 8.
    public final void handleAdCounter() {
        // Trace from 5: 5 becomes 6; 6 becomes 7 and may log an event; 7 becomes 8 and loads an
        // ad; 8 resets to 2 and shows or loads. After the first show, the cycle is seven calls
        // long (2 through 8).
        int counter = HistoryStore.adCounter;
        if (counter == 8) {
            HistoryStore.adCounter = 2;
            // The counter resets to 2 whether or not an ad is ready, so a missed show waits a full
            // cycle for the next chance.
            if (this.interstitialAd != null) {
                this.interstitialAd.show(this);
            } else {
                loadInterstitialAd();
            }
        } else if (counter == 7) {
            HistoryStore.adCounter = counter + 1;
            loadInterstitialAd();
        } else if (counter != 6) {
            HistoryStore.adCounter = counter + 1;
        } else {
            HistoryStore.adCounter = counter + 1;
            // Only when remote config "inapp_ads" reads "on" in any case is an "open_inapp" event
            // with an empty bundle handed to the analytics measurement client.
            if (this.remoteConfig.getString("inapp_ads").equalsIgnoreCase("on")) {
                Bundle bundle = new Bundle();
                MeasurementClient measurement = this.firebaseAnalytics.measurementClient;
                measurement.execute(new LogEventTask(measurement, null, "open_inapp", bundle, false));
            }
        }
    }

    public final void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        this.helper = new DatabaseHelper(this);
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        CoreApp coreApp = CoreApp.getInstance();
        // The app instance is checked before its component registry is read for the in-app
        // messaging instance.
        coreApp.checkNotDeleted();
        InAppMessaging messaging = (InAppMessaging) coreApp.components.get(InAppMessaging.class);
        this.inAppMessaging = messaging;
        // Turns on "auto_init" in the messaging preferences and lets messages display.
        messaging.dataCollection.preferences.setBoolean("auto_init", true);
        this.inAppMessaging.messagesSuppressed = false;
        this.remoteConfig = RemoteConfigManager.getInstance();
        RemoteConfigSettings configSettings = new RemoteConfigSettings();
        // The settings carry a one-hour minimum fetch interval and are handed to the realtime
        // listener as a copy.
        configSettings.setMinimumFetchIntervalToOneHour();
        this.remoteConfig.addRealtimeListener(new RemoteConfigSettings(configSettings));
        // Defaults load before the fetch, so the getString calls below have values to fall back
        // on.
        this.remoteConfig.setDefaultsFromXml();
        this.remoteConfig.fetchConfigs();
        // Runs on every initViews, so each configuration change also starts another interstitial
        // load.
        loadInterstitialAd();
        this.fabOption1 = (FloatingActionButton) findViewById(R.id.option1);
        this.fabOption2 = (FloatingActionButton) findViewById(R.id.option2);
        // Each extra is null when the launching intent did not supply it.
        this.strLang1 = getIntent().getStringExtra("strLang1");
        this.strLang2 = getIntent().getStringExtra("strLang2");
        this.tagLang1 = getIntent().getStringExtra("tagLang1");
        this.tagLang2 = getIntent().getStringExtra("tagLang2");
        this.tvLang1 = (AppCompatTextView) findViewById(R.id.tvlang1);
        this.tvLang2 = (AppCompatTextView) findViewById(R.id.tvlang2);
        this.btntopCopy = (ExtendedFloatingActionButton) findViewById(R.id.topbtnCopy);
        this.fav = getIntent().getStringExtra("Fav");
        this.fabOpen = AnimationUtils.loadAnimation(this, R.anim.fab_open);
        this.fabClose = AnimationUtils.loadAnimation(this, R.anim.fab_close);
        this.rotate_forward = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
        this.rotate_backward = AnimationUtils.loadAnimation(this, R.anim.rotate_backward);
        this.fabOpenBottomAnim = AnimationUtils.loadAnimation(this, R.anim.fab_open_bottom);
        this.fabCloseBottomAnim = AnimationUtils.loadAnimation(this, R.anim.fab_close_bottom);
        this.rotate_forward_bottom = AnimationUtils.loadAnimation(this, R.anim.rotate_forward_bottom);
        this.rotate_backward_bottom = AnimationUtils.loadAnimation(this, R.anim.rotate_backward_bottom);
        // Each listener gets this activity and a distinct integer; the method hands out 0 through
        // 7.
        this.fabOption1.setOnClickListener(new TranslateActionListener(this, 0));
        this.fabOption2.setOnClickListener(new TranslateActionListener(this, 1));
        this.adTopViewContainer = (FrameLayout) findViewById(R.id.ad_top_view_container);
        // "come" (any case) makes the container visible and posts the banner setup so it runs
        // after the view is queued for layout. Any other value leaves an unattached AdView with
        // its unit id set and hides the container.
        if (this.remoteConfig.getString("app_topbanner_tag").equalsIgnoreCase("come")) {
            this.adTopViewContainer.setVisibility(View.VISIBLE);
            this.adTopViewContainer.post(new TranslateBannerRunnable(this, 0));
        } else {
            this.topAdView = new AdView(this);
            this.topAdView.setAdUnitId(getResources().getString(R.string.ads_top_bannerid));
            this.adTopViewContainer.setVisibility(View.GONE);
        }
        this.adViewContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        // Same rule as the top banner, with its own config key, container and unit id.
        if (this.remoteConfig.getString("app_bottombanner_tag").equalsIgnoreCase("come")) {
            this.adViewContainer.setVisibility(View.VISIBLE);
            this.adViewContainer.post(new TranslateBannerRunnable(this, 1));
        } else {
            this.bottomAdView = new AdView(this);
            this.bottomAdView.setAdUnitId(getResources().getString(R.string.ads_bannerid));
            this.adViewContainer.setVisibility(View.GONE);
        }
        this.btnToSpeach1 = (ExtendedFloatingActionButton) findViewById(R.id.btnToSpeach1);
        this.btnCopy = (ExtendedFloatingActionButton) findViewById(R.id.btnCopy);
        this.btnShare = (ExtendedFloatingActionButton) findViewById(R.id.btnShare);
        this.btnAddToFavorites = (ExtendedFloatingActionButton) findViewById(R.id.btnAddToFavorites);
        this.btnToSpeach2 = (ExtendedFloatingActionButton) findViewById(R.id.btnToSpeach2);
        this.inputText = (AppCompatTextView) findViewById(R.id.etInput);
        // The size is in scaled pixels (sp), so it follows the user's font scale.
        this.inputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, HistoryStore.textSize);
        this.inputText.setText(this.strLang1);
        this.outputText = (AppCompatTextView) findViewById(R.id.tvOutput);
        this.outputText.setTextSize(TypedValue.COMPLEX_UNIT_SP, HistoryStore.textSize);
        this.outputText.setText(this.strLang2);
        // Called after the text is in place; because initViews also reruns on configuration
        // changes, a rotation advances the counter as well.
        handleAdCounter();
        this.btntopCopy.setOnClickListener(new TranslateActionListener(this, 2));
        this.btnAddToFavorites.setOnClickListener(new TranslateActionListener(this, 3));
        // The tag is first mapped by LanguageCodes.toLocaleTag, and getDisplayLanguage then names
        // the language in the device's default locale.
        this.tvLang1.setText(Locale.forLanguageTag(LanguageCodes.toLocaleTag(this.tagLang1)).getDisplayLanguage());
        this.tvLang2.setText(Locale.forLanguageTag(LanguageCodes.toLocaleTag(this.tagLang2)).getDisplayLanguage());
        this.btnCopy.setOnClickListener(new TranslateActionListener(this, 4));
        this.btnShare.setOnClickListener(new TranslateActionListener(this, 5));
        this.btnToSpeach2.setOnClickListener(new TranslateActionListener(this, 6));
        this.btnToSpeach1.setOnClickListener(new TranslateActionListener(this, 7));
    }

    @Override // app.main.BaseActivity, android.app.Activity, android.content.ComponentCallbacks
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The layout is inflated again and initViews reruns, so every view field, listener, helper
        // and banner decision is rebuilt from scratch.
        setContentView(R.layout.activity_translate);
        try {
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void loadInterstitialAd() {
        try {
            // The request is built from the builder, and the loaded ad or failure reaches
            // InterstitialLoadCallback with this activity and the integer 4.
            AdRequestBuilder adRequestBuilder = new AdRequestBuilder(23);
            AdRequest adRequest = new AdRequest(adRequestBuilder);
            InterstitialAd.load(this, getResources().getString(R.string.ads_interid), adRequest, new InterstitialLoadCallback(this, 4));
        } catch (Throwable th) {
            // Any throwable from the load is rethrown as is, without being wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override // app.main.BaseActivity
    public final void onDestroy() {
        if (this.textToSpeech1 != null) {
            this.textToSpeech1.stop();
            this.textToSpeech1.shutdown();
        }
        if (this.textToSpeech2 != null) {
            this.textToSpeech2.stop();
            this.textToSpeech2.shutdown();
        }
        // Banner views are destroyed before super.onDestroy so their resources are released while
        // the activity still exists.
        if (this.bottomAdView != null) {
            this.bottomAdView.destroy();
        }
        if (this.topAdView != null) {
            this.topAdView.destroy();
        }
        super.onDestroy();
    }

    @Override // app.main.BaseActivity
    public final void onPause() {
        // Engines are shut down on pause rather than only stopped; banners are paused afterwards.
        if (this.textToSpeech1 != null) {
            this.textToSpeech1.stop();
            this.textToSpeech1.shutdown();
        }
        if (this.textToSpeech2 != null) {
            this.textToSpeech2.stop();
            this.textToSpeech2.shutdown();
        }
        if (this.bottomAdView != null) {
            this.bottomAdView.pause();
        }
        if (this.topAdView != null) {
            this.topAdView.pause();
        }
        super.onPause();
    }

    @Override // app.main.BaseActivity
    public final void onResume() {
        super.onResume();
        // Only the banners are resumed, and only after super.onResume.
        if (this.bottomAdView != null) {
            this.bottomAdView.resume();
        }
        if (this.topAdView != null) {
            this.topAdView.resume();
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(th)".
        throw (T) th;
    }
}
