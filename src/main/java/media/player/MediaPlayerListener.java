/*
 * Passes each of the seven MediaPlayer events to the matching callback field on the
 * AndroidMediaPlayer that created it. The player is held through a WeakReference, so this
 * listener, kept by the MediaPlayer, does not on its own keep the wrapper reachable. Once the
 * wrapper is collected, every callback returns without effect. Each method reads its field at call
 * time, so fields cleared by YoT or eT silence events. Any Throwable from an outer callback is
 * swallowed.
 */
package media.player;

import android.media.MediaPlayer;

import com.bykv.vk.openvk.YFl.YFl.Sg.AlY.tN;

import java.lang.ref.WeakReference;

public final class MediaPlayerListener implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
   /**
    * Filled once in the constructor; get() returns null after the wrapper is collected.
    */
   public final WeakReference playerRef;

   public MediaPlayerListener(AndroidMediaPlayer androidMediaPlayer) {
      this.playerRef = new WeakReference(androidMediaPlayer);
   }

   @Override
   public final boolean onError(MediaPlayer mp, int what, int extra) {
      // Stays false unless the outer callback returns true; MediaPlayer then treats the error as
      // unhandled and also calls onCompletion.
      boolean handled = false;
      try {
         AndroidMediaPlayer androidMediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
         if (androidMediaPlayer != null) {
            try {
               tN.tN_2 errorListener = androidMediaPlayer.hct000i0000iiI;
               // The player wrapper is passed in place of the raw MediaPlayer, together with the
               // platform what and extra codes.
               if (errorListener != null && errorListener.YFl(androidMediaPlayer, what, extra)) {
                  handled = true;
               }
            } catch (Throwable th) {
            }
         }
      } catch (Throwable th2) {
      }
      return handled;
   }

   @Override
   public final void onPrepared(MediaPlayer mediaPlayer) {
      try {
         AndroidMediaPlayer androidMediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
         if (androidMediaPlayer != null) {
            // Fires after prepareAsync from qsH completes.
            tN.wN preparedListener = androidMediaPlayer.hct0000i000000I;
            if (preparedListener != null) {
               preparedListener.Sg(androidMediaPlayer);
            }
         }
      } catch (Throwable th) {
      }
   }

   @Override
   public final void onCompletion(MediaPlayer mediaPlayer) {
      try {
         AndroidMediaPlayer androidMediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
         if (androidMediaPlayer != null) {
            tN.Sg completionListener = androidMediaPlayer.hct000i00000iI;
            if (completionListener != null) {
               completionListener.YFl(androidMediaPlayer);
            }
         }
      } catch (Throwable th) {
      }
   }

   @Override
   public final boolean onInfo(MediaPlayer mp, int what, int extra) {
      // Returns true only when the outer callback exists and reports the event as handled;
      // otherwise false goes back to MediaPlayer.
      boolean handled = false;
      try {
         AndroidMediaPlayer androidMediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
         if (androidMediaPlayer != null) {
            try {
               tN.AlY infoListener = androidMediaPlayer.hct000i0000iI0;
               if (infoListener != null && infoListener.Sg(androidMediaPlayer, what, extra)) {
                  handled = true;
               }
            } catch (Throwable th) {
            }
         }
      } catch (Throwable th2) {
      }
      return handled;
   }

   @Override
   public final void onBufferingUpdate(MediaPlayer mp, int percent) {
      try {
         AndroidMediaPlayer androidMediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
         if (androidMediaPlayer != null) {
            tN.YFl bufferingUpdateListener = androidMediaPlayer.hct000i00000I0;
            if (bufferingUpdateListener != null) {
               // percent is forwarded unchanged from the platform.
               bufferingUpdateListener.YFl(androidMediaPlayer, percent);
            }
         }
      } catch (Throwable th) {
      }
   }

   @Override
   public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
      try {
         AndroidMediaPlayer androidMediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
         if (androidMediaPlayer != null) {
            tN.DSW videoSizeChangedListener = androidMediaPlayer.hct000i0000i0I;
            if (videoSizeChangedListener != null) {
               // The platform width and height are forwarded, followed by two fixed arguments of
               // 1.
               videoSizeChangedListener.YFl(androidMediaPlayer, width, height, 1, 1);
            }
         }
      } catch (Throwable th) {
      }
   }

   @Override
   public final void onSeekComplete(MediaPlayer mediaPlayer) {
      try {
         AndroidMediaPlayer androidMediaPlayer = (AndroidMediaPlayer) this.playerRef.get();
         if (androidMediaPlayer != null) {
            tN.vc seekCompleteListener = androidMediaPlayer.hct000i00000I;
            if (seekCompleteListener != null) {
               // Runs after a seek started by YFl(long, int) completes.
               seekCompleteListener.tN(androidMediaPlayer);
            }
         }
      } catch (Throwable th) {
      }
   }
}
