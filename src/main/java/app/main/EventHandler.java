/*
 * Turns Handler messages into actions on a single fixed target, switching first on the handler's
 * type and then on message.what. Dialog messages run a button listener or dismiss a dialog. Player
 * messages update an ExoPlayerImpl's state under pending prepare and seek acknowledgement counters
 * before walking its listeners. Codec messages queue input buffers and recycle their parameter
 * objects into a shared pool, recording codec errors instead of throwing them. Translation
 * messages show the TranslationTask result and store it in the history database.
 */
package app.main;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.ads.PlaybackParameters;
import com.google.android.gms.internal.ads.TrackSelectionArray;
import com.google.android.gms.internal.ads.VideoPlayerListener;
import com.google.android.gms.internal.ads.VideoBridge;
import com.google.android.gms.internal.ads.ExoPlaybackException;
import com.google.android.gms.internal.ads.AtomicReferences;
import com.google.android.gms.internal.ads.PlayerEventListener;
import com.google.android.gms.internal.ads.TrackSelectorInfo;
import com.google.android.gms.internal.ads.MessageParams;
import com.google.android.gms.internal.ads.ExoPlayerImpl;
import com.google.android.gms.internal.ads.TrackSelector;
import com.google.android.gms.internal.ads.AsyncBufferEnqueuer;
import com.google.android.gms.internal.ads.PlaybackInfo;
import com.google.android.gms.internal.ads.TrackSelectorResult;
import com.google.android.gms.internal.ads.SourceInfo;

import database.DatabaseHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import valdedex.malay.thai.translator.MainActivity;
import valdedex.malay.thai.translator.R;

import translation.TranslationTask;

/**
 * One Handler serving four kinds of target, chosen by type. 0 is a dialog held weakly, 1 is an
 * ExoPlayerImpl, 2 is an AsyncBufferEnqueuer, and any other value is MainActivity. The target's
 * class must match type, or the casts fail.
 */
public final class EventHandler extends Handler {
    /**
     * The type is fixed at construction, so every message sent to one instance goes through the
     * same branch of handleMessage.
     */
    public final int type;
    /**
     * For type 0 this holds a WeakReference to the dialog, not the dialog itself. The handler
     * therefore does not keep a dismissed dialog alive.
     */
    public final Object target;

    /**
     * Binds to the given looper, so handleMessage runs on that looper's thread. The caller must
     * pair the target's class with type.
     */
    public EventHandler(Object target, Looper looper, int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (type) {
            case 0:
                // The three DialogInterface button constants are negative, so they cannot collide
                // with the dismiss code 1 checked below.
                int dialogWhat = message.what;
                // The weak reference may already be cleared, in which case the listener receives
                // null.
                if (dialogWhat == DialogInterface.BUTTON_NEUTRAL || dialogWhat == DialogInterface.BUTTON_NEGATIVE || dialogWhat == DialogInterface.BUTTON_POSITIVE) {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) target).get(), message.what);
                    return;
                } else {
                    // Only what 1 dismisses, and for it message.obj is the dialog to dismiss. Any
                    // other value is ignored.
                    if (dialogWhat != 1) {
                        return;
                    }
                    ((DialogInterface) message.obj).dismiss();
                    return;
                }
            case 1:
                ExoPlayerImpl player = (ExoPlayerImpl) target;
                int playerWhat = message.what;
                CopyOnWriteArraySet listeners = player.listeners;
                switch (playerWhat) {
                    case 0:
                        // Cases 3 and 6 apply their data only while no prepare ack is pending; this
                        // message lowers the count.
                        player.pendingPrepareAcks--;
                        return;
                    case 1:
                        // arg1 carries the new state. It is stored before the loop so the player's
                        // playbackState is already current when each bridge is told.
                        player.playbackState = message.arg1;
                        for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) listeners) {
                            int state = player.playbackState;
                            // Each listener is cast to VideoPlayerListener, so a listener of any
                            // other type throws ClassCastException and ends the loop. Listeners
                            // whose bridge is null are skipped.
                            VideoBridge bridge = ((VideoPlayerListener) listener).bridge;
                            if (bridge != null) {
                                bridge.setPlaybackState(state);
                            }
                        }
                        return;
                    case 2:
                        for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) listeners) {
                            // This loop calls no listener method; it only dereferences each entry.
                            listener.getClass();
                        }
                        return;
                    case 3:
                        if (player.pendingPrepareAcks == 0) {
                            TrackSelectorResult trackResult = (TrackSelectorResult) message.obj;
                            // tracksSelected and the selector's info change only when no prepare
                            // ack is pending. Otherwise the selection result is dropped.
                            player.tracksSelected = true;
                            TrackSelectionArray selections = trackResult.selections;
                            TrackSelector selector = player.trackSelector;
                            selector.info = (TrackSelectorInfo) trackResult.info;
                            for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) listeners) {
                                listener.getClass();
                            }
                            return;
                        }
                        return;
                    case 6:
                        SourceInfo playbackInfo = (SourceInfo) message.obj;
                        // The pending seek acks drop by the acks covered even while a prepare ack
                        // is pending and the rest of the message is ignored.
                        player.pendingSeekAcks -= playbackInfo.seekAcks;
                        if (player.pendingPrepareAcks == 0) {
                            player.timeline = playbackInfo.timeline;
                            player.manifest = playbackInfo.manifest;
                            player.playbackInfo = playbackInfo.playbackInfo;
                            for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) listeners) {
                                listener.getClass();
                            }
                            return;
                        }
                        return;
                    case 7:
                        PlaybackParameters parameters = (PlaybackParameters) message.obj;
                        // Parameters that compare equal are dropped without replacing the stored
                        // object or walking the listeners.
                        if (player.playbackParameters.equals(parameters)) {
                            return;
                        }
                        player.playbackParameters = parameters;
                        for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) listeners) {
                            listener.getClass();
                        }
                        return;
                    case 8:
                        ExoPlaybackException error = (ExoPlaybackException) message.obj;
                        for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) listeners) {
                            VideoBridge bridge = ((VideoPlayerListener) listener).bridge;
                            if (bridge != null) {
                                // The error is forwarded to every bridge as an "onPlayerError"
                                // event. Listeners without a bridge never see it.
                                bridge.sendEvent("onPlayerError", error);
                            }
                        }
                        return;
                    case 4:
                        // The pending seek acks drop on every message, but the playback info is
                        // replaced only when they reach 0. Case 5 never lowers them and applies
                        // only when they are already 0.
                        int pending = player.pendingSeekAcks - 1;
                        player.pendingSeekAcks = pending;
                        if (pending == 0) {
                            player.playbackInfo = (PlaybackInfo) message.obj;
                            if (message.arg1 != 0) {
                                for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) listeners) {
                                    listener.getClass();
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    case 5:
                        if (player.pendingSeekAcks == 0) {
                            player.playbackInfo = (PlaybackInfo) message.obj;
                            for (PlayerEventListener listener : (CopyOnWriteArraySet<PlayerEventListener>) listeners) {
                                listener.getClass();
                            }
                            return;
                        }
                        return;
                    default:
                        // Any what outside 0 to 8 throws on the handler thread rather than being
                        // ignored.
                        throw new IllegalStateException();
                }
            case 2:
                AsyncBufferEnqueuer enqueuer = (AsyncBufferEnqueuer) target;
                ArrayDeque bufferPool = AsyncBufferEnqueuer.MESSAGE_PARAMS_POOL;
                MessageParams inputParams = null;
                // Codec errors are kept in the enqueuer's pending exception instead of being thrown
                // on the handler thread.
                switch (message.what) {
                    case 0:
                        // Plain input is queued at offset 0 with the size, timestamp and flags
                        // carried in the pooled parameter object.
                        inputParams = (MessageParams) message.obj;
                        int index = inputParams.index;
                        int size = inputParams.size;
                        long presentationTimeUs = inputParams.presentationTimeUs;
                        int flags = inputParams.flags;
                        try {
                            enqueuer.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                        } catch (RuntimeException e) {
                            // The exception is handed to the enqueuer instead of propagating, and
                            // control still reaches the pooling step below. The parameter object
                            // is therefore recycled even when queueing fails.
                            AtomicReferences.setOnce(enqueuer.pendingRuntimeException, e);
                        }
                        break;
                    case 1:
                        inputParams = (MessageParams) message.obj;
                        int secureIndex = inputParams.index;
                        // The secure path passes the CryptoInfo carried in the parameters in place
                        // of a size.
                        MediaCodec.CryptoInfo cryptoInfo = inputParams.cryptoInfo;
                        long securePresentationTimeUs = inputParams.presentationTimeUs;
                        int secureFlags = inputParams.flags;
                        try {
                            // The lock is static, so secure queueing is serialised across all
                            // instances.
                            synchronized (AsyncBufferEnqueuer.QUEUE_SECURE_LOCK) {
                                enqueuer.codec.queueSecureInputBuffer(secureIndex, 0, cryptoInfo, securePresentationTimeUs, secureFlags);
                            }
                        } catch (RuntimeException e) {
                            AtomicReferences.setOnce(enqueuer.pendingRuntimeException, e);
                        }
                        break;
                    case 2:
                        // This message carries no parameter object, so inputParams stays null and
                        // nothing is returned to the pool.
                        enqueuer.conditionVariable.open();
                        break;
                    default:
                        // An unknown what is recorded as an IllegalStateException whose message is
                        // the numeric what, in the same place as codec errors.
                        AtomicReferences.setOnce(enqueuer.pendingRuntimeException, new IllegalStateException(String.valueOf(message.what)));
                        break;
                }
                // return the used parameters to the shared pool
                if (inputParams != null) {
                    // Only cases 0 and 1 set inputParams. The pool is static and shared by every
                    // enqueuer, so additions lock on the pool itself.
                    ArrayDeque pool = AsyncBufferEnqueuer.MESSAGE_PARAMS_POOL;
                    synchronized (pool) {
                        pool.add(inputParams);
                    }
                }
                return;
            default:
                // What 0 means a translation finished and what 1 means it failed. Any other value
                // is ignored and leaves the progress bar as it is.
                int resultWhat = message.what;
                if (resultWhat != 0) {
                    if (resultWhat != 1) {
                        return;
                    }
                    MainActivity failedActivity = (MainActivity) target;
                    // On failure the progress bar is hidden and the output shows the
                    // unsupported-language text. Nothing is written to history.
                    failedActivity.progressBar.setVisibility(View.GONE);
                    failedActivity.outputText.setText(failedActivity.getResources().getString(R.string.language_not_supported));
                    return;
                }
                MainActivity activity = (MainActivity) target;
                activity.progressBar.setVisibility(View.GONE);
                // The result is read from a static field of TranslationTask, so it must be set
                // before this message is handled.
                String result = TranslationTask.result;
                if (result != null && !TextUtils.isEmpty(result)) {
                    activity.outputText.setText(TranslationTask.result);
                    // The database is opened just for this insert and closed right after it.
                    activity.historyDb.open();
                    DatabaseHelper historyDb = activity.historyDb;
                    Editable text = activity.inputText.getText();
                    Objects.requireNonNull(text);
                    // Both texts are trimmed before storing, so an input of " hello " is saved as
                    // "hello".
                    String sourceText = text.toString().trim();
                    String translatedText = TranslationTask.result.trim();
                    // The language codes come from the "lan1" and "lan2" preferences and fall back
                    // to "1" when unset.
                    String sourceLanguage = activity.preferences.getString("lan1", "1");
                    String targetLanguage = activity.preferences.getString("lan2", "1");
                    ContentValues values = new ContentValues();
                    values.put("strlang1", sourceText);
                    values.put("strlang2", translatedText);
                    values.put("taglang1", sourceLanguage);
                    values.put("taglang2", targetLanguage);
                    // Each new history row starts with fav set to "0".
                    values.put("fav", "0");
                    // CONFLICT_REPLACE makes a row that clashes with a uniqueness constraint on
                    // the table replace the existing row instead of failing the insert.
                    historyDb.database.insertWithOnConflict("translator", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    activity.historyDb.close();
                    return;
                }
                // Reached when the result is null or empty. The activity then shows the
                // unsupported-language text and stores nothing.
                activity.outputText.setText(activity.getResources().getString(R.string.language_not_supported));
                return;
        }
    }

    /**
     * The Handler constructor without a Looper binds to the calling thread's looper, so this must
     * run on a thread that has one.
     */
    public EventHandler(DialogInterface dialogInterface) {
        super();
        this.type = 0;
        // Only a weak reference is kept, so the listener may receive a null dialog once it has
        // been collected.
        this.target = new WeakReference(dialogInterface);
    }
}
