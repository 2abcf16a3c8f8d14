package com.sysator.driverapp.framework.android;

import android.media.AudioManager;
import android.media.ToneGenerator;

/** Sounds the app makes. */
public class SoundUtils {

    private static final int BEEP_DURATION_MS = 150;

    /**
     * Created on the first beep and kept, since a tone stops when its generator is released.
     */
    private static ToneGenerator toneGenerator;

    /** Plays a short beep, e.g. after a scan. */
    public static synchronized void makeBeep() {
        if (toneGenerator == null) {
            toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
        }
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION_MS);
    }
}
