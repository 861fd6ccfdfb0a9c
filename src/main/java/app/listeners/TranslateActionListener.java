/*
 * Handles clicks for TranslateActivity's buttons, picking its job from the action code. The jobs
 * are toggling the top and bottom option menus with animations, copying the input or output text,
 * toggling the favourite state in the database, sharing the output, and starting text-to-speech
 * for either text. Most jobs end with activity.handleAdCounter. The two menu toggles, and a
 * favourite click with empty output, do not. The menu toggles keep their open state in the
 * activity's flagOne and flagTwo, so those flags must match what the screen shows.
 */
package app.listeners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;

import valdedex.malay.thai.translator.R;
import valdedex.malay.thai.translator.TranslateActivity;
import ui.MessageToast;

public final class TranslateActionListener implements View.OnClickListener {

    private final int action;
    private final TranslateActivity activity;

    public TranslateActionListener(TranslateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // flagOne true means the top menu counts as open. The click then plays the close
                // animations and clears the flag; otherwise it plays the open ones and sets it.
                if (activity.flagOne) {
                    activity.fabOption1.startAnimation(activity.rotate_forward);
                    activity.btntopCopy.startAnimation(activity.fabClose);
                    activity.btnToSpeach1.startAnimation(activity.fabClose);
                    activity.flagOne = false;
                    return;
                }
                activity.fabOption1.startAnimation(activity.rotate_backward);
                activity.btntopCopy.startAnimation(activity.fabOpen);
                activity.btnToSpeach1.startAnimation(activity.fabOpen);
                activity.flagOne = true;
                return;
            case 1:
                // Same toggle for the bottom menu, which has four buttons, its own animations and
                // flagTwo.
                if (activity.flagTwo) {
                    activity.fabOption2.startAnimation(activity.rotate_forward_bottom);
                    activity.btnCopy.startAnimation(activity.fabCloseBottomAnim);
                    activity.btnToSpeach2.startAnimation(activity.fabCloseBottomAnim);
                    activity.btnAddToFavorites.startAnimation(activity.fabCloseBottomAnim);
                    activity.btnShare.startAnimation(activity.fabCloseBottomAnim);
                    activity.flagTwo = false;
                    return;
                }
                activity.fabOption2.startAnimation(activity.rotate_backward_bottom);
                activity.btnCopy.startAnimation(activity.fabOpenBottomAnim);
                activity.btnToSpeach2.startAnimation(activity.fabOpenBottomAnim);
                activity.btnAddToFavorites.startAnimation(activity.fabOpenBottomAnim);
                activity.btnShare.startAnimation(activity.fabOpenBottomAnim);
                activity.flagTwo = true;
                return;
            case 2:
                // Case 2 copies the input under the clip label "key". An empty input shows the
                // do_not_copy message instead, and the ad counter advances either way.
                if (!activity.inputText.getText().toString().isEmpty()) {
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("key", activity.inputText.getText().toString()));
                    MessageToast.make(v, activity.getResources().getString(R.string.text_copied)).show();
                    activity.handleAdCounter();
                    return;
                }
                MessageToast.make(v, activity.getResources().getString(R.string.do_not_copy)).show();
                activity.handleAdCounter();
                return;
            case 3:
                // The helper is opened before the emptiness check, so it is opened even when the
                // output is empty and the click does nothing else.
                activity.helper.open();
                if (activity.outputText.getText().toString().length() > 0) {
                    // A fav of "1" (any case) means the pair is already a favourite, so this click
                    // stores "0" for it. fav keeps what was stored, so the next click toggles back.
                    if (activity.fav.equalsIgnoreCase("1")) {
                        activity.helper.setFavorite(activity.inputText.getText().toString().trim(), activity.outputText.getText().toString().trim(), activity.tagLang1, activity.tagLang2, "0");
                        activity.fav = "0";
                        MessageToast.make(v, activity.getResources().getString(R.string.remove_favorite)).show();
                        activity.handleAdCounter();
                        return;
                    }
                    // Any fav other than "1", such as "0", stores "1" with the trimmed texts and
                    // both language tags, then reports the add.
                    activity.helper.setFavorite(activity.inputText.getText().toString().trim(), activity.outputText.getText().toString().trim(), activity.tagLang1, activity.tagLang2, "1");
                    activity.fav = "1";
                    MessageToast.make(v, activity.getResources().getString(R.string.add_favorite_successfully)).show();
                    activity.handleAdCounter();
                    return;
                }
                return;
            case 4:
                // Case 4 mirrors case 2 for the output text.
                if (!activity.outputText.getText().toString().isEmpty()) {
                    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("key", activity.outputText.getText().toString()));
                    MessageToast.make(v, activity.getResources().getString(R.string.text_copied)).show();
                    activity.handleAdCounter();
                    return;
                }
                MessageToast.make(v, activity.getResources().getString(R.string.do_not_copy)).show();
                activity.handleAdCounter();
                return;
            case 5:
                // The chooser title is the app name. The output is shared as plain text even when
                // empty, since this case has no emptiness check.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getResources().getString(R.string.share_translate));
                share.putExtra(Intent.EXTRA_TEXT, activity.outputText.getText().toString());
                activity.startActivity(Intent.createChooser(share, activity.getResources().getString(R.string.app_name)));
                activity.handleAdCounter();
                return;
            case 6:
                // Every click shuts the previous engine down and makes a new one. The text is spoken
                // later by TtsInitListener once the engine reports it is ready.
                if (activity.textToSpeech2 != null) {
                    activity.textToSpeech2.shutdown();
                }
                // The clicked view is passed on so that TtsInitListener can anchor its
                // language_not_supported message to it.
                activity.textToSpeech2 = new TextToSpeech(activity, new TtsInitListener(activity, v, 0));
                activity.handleAdCounter();
                return;
            default:
                // Same as case 6, but for the input's engine textToSpeech1, with TtsInitListener
                // action 1.
                if (activity.textToSpeech1 != null) {
                    activity.textToSpeech1.shutdown();
                }
                activity.textToSpeech1 = new TextToSpeech(activity, new TtsInitListener(activity, v, 1));
                activity.handleAdCounter();
                return;
        }
    }
}
