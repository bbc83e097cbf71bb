// Stand-in for the app's voice assistant speech.SpeechHelper, which drives the iFlytek speech
// recognizer (com.iflytek.cloud, a vendor SDK no registry serves). It keeps only whether the
// assistant was started; nothing is listened to or recognized.
package speech;

import com.blankj.utilcode.util.LogUtils;

public class SpeechHelper {
    private static final SpeechHelper instance = new SpeechHelper();
    private boolean running;

    public static SpeechHelper getInstance() {
        return instance;
    }

    public void start() {
        running = true;
        LogUtils.d("speech assistant started (stand-in: no recognizer)");
    }

    public void stop() {
        if (running) LogUtils.d("speech assistant stopped");
        running = false;
    }
}
