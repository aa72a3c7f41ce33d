package com.fenvidex.paulwashersermons;

import java.io.Serializable;

/**
 * The sermon being played and the position reached, saved as AUDIO_FILE (Gson) and carried by the
 * player notification as the "audiofile" extra. All values are strings, as in the player's
 * extras; audioPosition is in milliseconds.
 */
public class AudioFile implements Serializable {

    private final String audioDuration;
    private final String audioDurationString;
    private final String audioId;
    private final String audioNext;
    private final String audioPosition;
    private final String audioPrev;
    private final String audioTitle;
    private final String audioUrl;

    public AudioFile(String audioId, String audioUrl, String audioTitle, String audioDuration, String audioPrev,
                     String audioNext, String audioDurationString, String audioPosition) {
        this.audioId = audioId;
        this.audioUrl = audioUrl;
        this.audioTitle = audioTitle;
        this.audioDuration = audioDuration;
        this.audioPrev = audioPrev;
        this.audioNext = audioNext;
        this.audioDurationString = audioDurationString;
        this.audioPosition = audioPosition;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getAudioDurationString() {
        return audioDurationString;
    }

    public String getAudioId() {
        return audioId;
    }

    public String getAudioNext() {
        return audioNext;
    }

    public String getAudioPosition() {
        return audioPosition;
    }

    public String getAudioPrev() {
        return audioPrev;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
