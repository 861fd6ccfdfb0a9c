/*
 * Serves many small callback roles through one class: a fixed kind and an untyped target chosen at
 * construction decide what each method does, and each method casts target to the type it needs.
 * The work ranges from writing records as JSON, combining zip results and registering analytics
 * events to swipe dismissal, scheme lookup, drawer navigation and window-inset handling. Only
 * apply branches on kind; the other methods assume the constructor stored a matching target, and
 * the int constructor builds the scheme map that getScheme reads.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.internal.ads.StringHelpers;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import valdedex.malay.thai.translator.FavoriteActivity;
import valdedex.malay.thai.translator.HistoryActivity;
import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.PrivacyPolicyActivity;
import valdedex.malay.thai.translator.R;
import valdedex.malay.thai.translator.SettingsActivity;
import messaging.NamedEntryRegistrar;

public final class ActionHandler implements Mapper, accessibility.EventLogger, menu.MenuClosedListener, views.InsetsListener, providers.ContextProvider, functions.Combiner {
    /**
     * Fixed at construction; apply builds a named entry when it is 14, and the int constructor
     * creates the scheme map only for 16.
     */
    public final int kind;
    public Object target;

    /**
     * Kind 17 with the channel handler as target.
     */
    public ActionHandler(channel.ChannelHandler handler) {
        this.kind = 17;
        this.target = handler;
    }

    public ActionHandler(int kind) {
        this.kind = kind;
        // Only kind 16 gets a target, an empty ConcurrentHashMap that getScheme reads; any other
        // kind leaves target null.
        if (kind != 16) {
        } else {
            this.target = new ConcurrentHashMap();
        }
    }

    public final void writeTo(records.Record record, BufferedWriter bufferedWriter) throws IOException {
        // A fresh encoder per call takes the config's encoder tables, fallback encoder and
        // null-skipping flag.
        json.JsonEncoder encoder = new json.JsonEncoder(bufferedWriter, ((json.JsonConfig) this.target).encoders, ((json.JsonConfig) this.target).valueEncoders, ((json.JsonConfig) this.target).fallbackEncoder, ((json.JsonConfig) this.target).ignoreNulls);
        encoder.encode(record);
        encoder.finish();
        // Flushes after finish so everything the encoder wrote reaches the writer; the writer
        // itself stays open.
        encoder.writer.flush();
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 14:
                Object[] objArr = (Object[]) obj;
                // Kind 14 needs exactly a name and an entry; any other length throws
                // IllegalArgumentException stating that length.
                if (objArr.length == 2) {
                    NamedEntryRegistrar owner = (NamedEntryRegistrar) this.target;
                    // Dereferences the registrar, so a null target fails here with
                    // NullPointerException.
                    owner.getClass();
                    return new messaging.NamedEntry((String) objArr[0], (content.Entry) objArr[1]);
                }
                throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
            default:
                // Wraps the single value in a one-element array for the coordinator's zipper, and
                // a null result is rejected by checkNotNull.
                Object apply = ((functions.Combiner) ((zip.ZipCoordinator) this.target).zipper).apply(new Object[]{obj});
                checks.Checks.checkNotNull(apply, "The zipper returned a null value");
                return apply;
        }
    }

    @Override
    public final void logEvent(String str, Bundle bundle) {
        // TextUtils.isEmpty covers both null and "", so such names are never posted; the "_err"
        // message is written only when a runtime exists, otherwise the event is dropped silently.
        if (TextUtils.isEmpty(str)) {
            ServiceRuntime runtime = ((EventService) this.target).runtime;
            if (runtime != null) {
                ServiceLog log = runtime.log;
                // The log must be initialized before its errors channel is used.
                ServiceRuntime.checkInitialized(log);
                log.errors.log("_err", "AppId not known when logging event");
            }
            return;
        }
        ((EventService) this.target).scheduler().post(new menu.LogTask(this, str, bundle));
    }

    @Override
    public final void onMenuClosed(menu.MenuBuilder menuBuilder) {
    }

    @Override
    public final boolean dismissView(View view) {
        // Returns false with the view untouched when the behavior refuses it.
        if (!((SwipeDismissBehavior) this.target).canSwipeDismissView(view)) {
            return false;
        }
        WeakHashMap viewMap = views.ViewHelper.viewMap;
        boolean swipeLeft = true;
        boolean isRtl = views.LayoutHelper.getLayoutDirection(view) == 1;
        int direction = ((SwipeDismissBehavior) this.target).swipeDirection;
        // Swipes left for direction 0 in right-to-left layout or direction 1 in left-to-right;
        // every other case moves right. Example: width 200, direction 0, left-to-right gives an
        // offset of +200.
        if ((direction != 0 || !isRtl) && (direction != 1 || isRtl)) {
            swipeLeft = false;
        }
        int width = view.getWidth();
        if (swipeLeft) {
            width = -width;
        }
        views.ViewHelper.offsetHorizontally(width, view);
        // After the offset, the view is made fully transparent, and the listener, if any, is
        // notified last.
        view.setAlpha(0.0f);
        DismissListener listener = ((SwipeDismissBehavior) this.target).listener;
        if (listener != null) {
            listener.onDismiss(view);
        }
        return true;
    }

    public final schemes.Scheme getSchemeByHost(http.HttpHost host) {
        // A null host throws IllegalArgumentException; otherwise lookup goes by the host's scheme
        // name.
        if (host != null) {
            return getScheme(host.schemeName);
        }
        throw new IllegalArgumentException("Host must not be null.");
    }

    public final schemes.Scheme getScheme(String str) {
        // Target must be the map created for kind 16; a null name throws IllegalArgumentException
        // and an unregistered name throws IllegalStateException quoting it.
        if (str != null) {
            schemes.Scheme scheme = (schemes.Scheme) ((ConcurrentHashMap) this.target).get(str);
            if (scheme != null) {
                return scheme;
            }
            throw new IllegalStateException(StringHelpers.concat("Scheme '", str, "' not registered."));
        }
        throw new IllegalArgumentException("Name must not be null.");
    }

    public final void sendRequest(rpc.Connection connection, byte[] payload) {
        trace.Tracer.begin();
        StringBuilder path = new StringBuilder();
        path.append("/");
        path.append(((transport.Session) this.target).method.fullName);
        // With a payload, its base64 form becomes the query and the session is switched to GET:
        // method "svc/Call" gives "/svc/Call?" plus the encoding; a null payload leaves
        // "/svc/Call" and useGet untouched.
        if (payload != null) {
            ((transport.Session) this.target).useGet = true;
            path.append("?");
            path.append(encoding.Encoding.base64.encode(payload));
        }
        String pathString = path.toString();
        try {
            // The stream starts under the state's lock, and the finally block keeps Tracer.begin
            // and Tracer.end paired even if starting throws.
            synchronized (((transport.Session) this.target).state.lock) {
                transport.StreamState.start(((transport.Session) this.target).state, connection, pathString);
            }
        } finally {
            trace.Tracer.end();
        }
    }

    @Override
    public final boolean onNavigationItemSelected(menu.MenuBuilder menuBuilder, MenuItem menuItem) {
        boolean handled;
        navigation.ItemSelectedListener listener = ((NavigationView) this.target).listener;
        // Without a listener nothing happens and false is returned; a listener is cast to
        // MainActivity, so any other listener type throws ClassCastException.
        if (listener != null) {
            MainActivity mainActivity = (MainActivity) listener;
            int itemId = menuItem.getItemId();
            // History, favorites, settings and privacy open their screen with
            // FLAG_ACTIVITY_CLEAR_TOP and then call afterNavigation; share and rate skip
            // afterNavigation.
            if (itemId == R.id.nav_hist) {
                Intent intent = new Intent(mainActivity, HistoryActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent);
                mainActivity.afterNavigation();
            } else if (itemId == R.id.nav_fav) {
                Intent intent2 = new Intent(mainActivity, FavoriteActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent2);
                mainActivity.afterNavigation();
            } else if (itemId == R.id.nav_settings) {
                Intent intent3 = new Intent(mainActivity, SettingsActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent3);
                mainActivity.afterNavigation();
            } else if (itemId == R.id.nav_share_app) {
                Intent intent4 = new Intent(Intent.ACTION_SEND);
                intent4.setType("text/plain");
                // The share text is "-", the app name, a newline, then the package's store link in
                // parentheses.
                StringBuilder text = new StringBuilder("-");
                text.append(mainActivity.getResources().getString(R.string.app_name));
                text.append("\n");
                text.append("(https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName() + "\n)");
                intent4.putExtra(Intent.EXTRA_TEXT, text.toString());
                mainActivity.startActivity(Intent.createChooser(intent4, mainActivity.getResources().getString(R.string.app_name)));
            } else if (itemId == R.id.nav_rate_app) {
                helpers.RatePrompt.from(mainActivity).show(mainActivity);
            } else if (itemId == R.id.nav_privacy_policy) {
                Intent intent5 = new Intent(mainActivity, PrivacyPolicyActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivity.startActivity(intent5);
                mainActivity.afterNavigation();
            }
            ((DrawerLayout) mainActivity.findViewById(R.id.drawer_layout)).closeDrawers();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final views.ViewInsets onApplyWindowInsets(View view, views.ViewInsets insets) {
        ((bars.BottomBar) this.target).bottomInset = insets.bottom();
        ((bars.BottomBar) this.target).leftInset = insets.left();
        ((bars.BottomBar) this.target).rightInset = insets.right();
        ((bars.BottomBar) this.target).updateMargins();
        return insets;
    }

    @Override // providers.ContextProvider
    public final Object provideContext() {
        // A null context throws NullPointerException with that message; each call returns a new
        // ContextClient.
        Context context = ((backend.ContextSource) (providers.ContextProvider) this.target).module.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return new backend.ContextClient(context);
    }

    public ActionHandler(Object target, int kind) {
        // Callers must pass a target of the type the later-called methods cast to.
        this.kind = kind;
        this.target = target;
    }
}
