// A small replacement for the text-to-speech helper www.guocong.voice.tool.TextToSpeechUtils:
// initTextToSpeech sets up Android's TextToSpeech once, in the device's language.
package www.guocong.voice.tool;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import java.util.Locale;

public final class TextToSpeechUtils {
    private static final TextToSpeechUtils INSTANCE = new TextToSpeechUtils();

    private TextToSpeech textToSpeech;

    private TextToSpeechUtils() {
    }

    public static TextToSpeechUtils instance() {
        return INSTANCE;
    }

    public void initTextToSpeech(Context context) {
        if (textToSpeech == null) {
            textToSpeech = new TextToSpeech(context.getApplicationContext(), status -> {
                if (status == TextToSpeech.SUCCESS) {
                    textToSpeech.setLanguage(Locale.getDefault());
                }
            });
        }
    }
}
