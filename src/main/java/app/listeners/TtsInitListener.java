/*
 * Finishes a speak request once a TextToSpeech engine created by TranslateActionListener reports
 * its init status. On success it sets the engine's language from the activity's language tag. When
 * language data is missing or unsupported, it shows a language_not_supported message anchored to
 * the clicked view; otherwise it speaks the current text, flushing anything still queued. On any
 * other status it does nothing.
 */
package app.listeners;

import android.speech.tts.TextToSpeech;
import android.view.View;

import java.util.Locale;

import valdedex.malay.thai.translator.R;
import valdedex.malay.thai.translator.TranslateActivity;
import ui.MessageToast;

/**
 * Action 0 speaks the output with textToSpeech2 in tagLang2. Any other value speaks the input with
 * textToSpeech1 in tagLang1.
 */
public final class TtsInitListener implements TextToSpeech.OnInitListener {

    private final int action;
    private final TranslateActivity activity;
    private final View view;

    public TtsInitListener(TranslateActivity activity, View view, int action) {
        this.action = action;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onInit(int status) {
        switch (action) {
            case 0:
                if (status == TextToSpeech.SUCCESS) {
                    int result = activity.textToSpeech2.setLanguage(new Locale(activity.tagLang2));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        MessageToast.make(view, activity.getResources().getString(R.string.language_not_supported)).show();
                        return;
                    }
                    // The text is read now, at init time, so edits made between the click and
                    // engine start are what gets spoken.
                    String text = activity.outputText.getText().toString();
                    // No params bundle is passed, and the utterance id is a TextToSpeech constant
                    // string.
                    activity.textToSpeech2.speak(text, TextToSpeech.QUEUE_FLUSH, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
                    return;
                }
                return;
            default:
                if (status == TextToSpeech.SUCCESS) {
                    int result = activity.textToSpeech1.setLanguage(new Locale(activity.tagLang1));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        MessageToast.make(view, activity.getResources().getString(R.string.language_not_supported)).show();
                        return;
                    }
                    String text2 = activity.inputText.getText().toString();
                    activity.textToSpeech1.speak(text2, TextToSpeech.QUEUE_FLUSH, null, TextToSpeech.ACTION_TTS_QUEUE_PROCESSING_COMPLETED);
                    return;
                }
                return;
        }
    }
}
