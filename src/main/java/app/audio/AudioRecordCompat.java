/*
 * Static pass-through helpers over AudioRecord and AudioRecordingConfiguration: they read a
 * record's active recording configuration, ask whether that client is silenced, and add or remove
 * a recording callback that runs on a given executor. Nothing is stored here, so removing a
 * callback needs the same callback object that was registered.
 */
package app.audio;

import android.media.AudioRecord;
import android.media.AudioRecordingConfiguration;

import app.executor.CallbackExecutor;
import app.recording.RecordingCallback;

public abstract class AudioRecordCompat {
    public static final AudioRecordingConfiguration getActiveRecordingConfiguration(AudioRecord audioRecord) {
        return audioRecord.getActiveRecordingConfiguration();
    }

    public static final boolean isClientSilenced(AudioRecordingConfiguration audioRecordingConfiguration) {
        return audioRecordingConfiguration.isClientSilenced();
    }

    public static final void registerCallback(AudioRecord audioRecord, CallbackExecutor executor, RecordingCallback callback) {
        audioRecord.registerAudioRecordingCallback(executor, callback);
    }

    public static final void unregisterCallback(AudioRecord audioRecord, RecordingCallback callback) {
        audioRecord.unregisterAudioRecordingCallback(callback);
    }
}
