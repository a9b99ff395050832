package com.vivo.external_livephoto;

/**
 * Playback details of a live photo's video, as returned by VivoLivePhoto.getVideoPlayerInfo.
 * Nothing reads a member of it yet.
 */
public class VideoPlayerInfo {
}
