/*
 * Copies an EncoderProfiles snapshot into camera-side profile objects, one for each platform audio
 * profile and one for each video profile, keeping the order of the platform lists. It also
 * forwards an application Context to an AudioRecord.Builder.
 */
package app.audio;

import android.content.Context;
import android.media.AudioRecord;
import android.media.EncoderProfiles;

import androidx.camera.core.impl.d_2;
import androidx.camera.core.impl.e_2;
import androidx.camera.core.impl.f_2;

import java.util.ArrayList;
import java.util.List;

public abstract class EncoderProfilesMapper {
    public static final e_2 toCameraProfiles(EncoderProfiles encoderProfiles) {
        int defaultDurationSeconds = encoderProfiles.getDefaultDurationSeconds();
        int recommendedFileFormat = encoderProfiles.getRecommendedFileFormat();
        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles.getAudioProfiles();
        ArrayList arrayList = new ArrayList();
        for (EncoderProfiles.AudioProfile audioProfile : audioProfiles) {
            // Audio fields go in as codec, bitrate, sample rate, channels, profile, then media
            // type; the video constructor below takes media type second, so the two argument
            // orders differ.
            arrayList.add(new d_2(audioProfile.getCodec(), audioProfile.getBitrate(), audioProfile.getSampleRate(), audioProfile.getChannels(), audioProfile.getProfile(), audioProfile.getMediaType()));
        }
        List<EncoderProfiles.VideoProfile> videoProfiles = encoderProfiles.getVideoProfiles();
        ArrayList arrayList2 = new ArrayList();
        for (EncoderProfiles.VideoProfile videoProfile : videoProfiles) {
            // Only the first seven values come from the platform profile; the last three are fixed
            // as 8, 0 and 0 for every video entry.
            arrayList2.add(new f_2(videoProfile.getCodec(), videoProfile.getMediaType(), videoProfile.getBitrate(), videoProfile.getFrameRate(), videoProfile.getWidth(), videoProfile.getHeight(), videoProfile.getProfile(), 8, 0, 0));
        }
        return e_2.e(defaultDurationSeconds, recommendedFileFormat, arrayList, arrayList2);
    }

    public static final void setContext(AudioRecord.Builder builder, Context context) {
        builder.setContext(context);
    }
}
