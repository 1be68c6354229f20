/*
 * Holds drawable ids for the music control. ICON_IDS has the music-off drawable at index 0 and the
 * music-on drawable at index 1. FRAME_IDS lists the thirteen wave drawables in numeric order, so
 * index i holds wave i + 1.
 */
package app.util;

import in.pribetra.paheligame.R;

public final class DrawableIds {
    public static final int[] ICON_IDS = new int[]{
            R.drawable.ic_icon_music_off,
            R.drawable.ic_icon_music_on
    };

    public static final int[] FRAME_IDS = new int[]{
            R.drawable.ic_music_wave_1,
            R.drawable.ic_music_wave_2,
            R.drawable.ic_music_wave_3,
            R.drawable.ic_music_wave_4,
            R.drawable.ic_music_wave_5,
            R.drawable.ic_music_wave_6,
            R.drawable.ic_music_wave_7,
            R.drawable.ic_music_wave_8,
            R.drawable.ic_music_wave_9,
            R.drawable.ic_music_wave_10,
            R.drawable.ic_music_wave_11,
            R.drawable.ic_music_wave_12,
            R.drawable.ic_music_wave_13
    };
}
