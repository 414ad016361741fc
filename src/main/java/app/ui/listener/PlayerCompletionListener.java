/*
 * Forwards MediaPlayer completion to IntroPage1Fragment.onMediaPrepared, passing the player whose
 * playback just finished.
 */
package app.ui.listener;

import android.media.MediaPlayer;

import com.elmelin.chat.gp.ui.intro.IntroPage1Fragment;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer ) {
        IntroPage1Fragment.onMediaPrepared(mediaPlayer );
    }
}
