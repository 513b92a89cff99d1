package com.belvozo.igranthgurbanishare.offline_music_player.util;

/**
 * The host of a song list's selection bar. The lists keep their selection themselves, so a host
 * adds nothing; the screens pass null.
 */
public interface CabHolder {
}
