package com.vivo.external_livephoto.utils;

/**
 * Options passed to VivoLivePhoto.decode. Nothing reads a member of it yet.
 */
public class DecodeConfig {
}
