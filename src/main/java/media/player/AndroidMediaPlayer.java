/*
 * Adapts android.media.MediaPlayer to the hct000i00000I0_2 player base class. Each override
 * forwards to the one MediaPlayer built in the constructor. A MediaPlayerListener registered on
 * that player passes platform events to the seven callback fields the base class holds. lock
 * guards creation, display binding and release, and the volatile released flag stops setDisplay
 * after eT has run. YoT resets the player for reuse and eT releases it; both close the current
 * VideoDataSource, clear the callback fields and register the listener again.
 */
package media.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.YFl.YFl.Sg.AlY.hct000i00000I0_2;

import common.AppContext;
import common.PlaybackSpeed;
import datasource.VideoDataSource;
import model.VideoModel;
import registry.VideoRegistry;

import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;

public final class AndroidMediaPlayer extends hct000i00000I0_2 {
   /**
    * Monitor shared by the constructor, YFl(SurfaceHolder) and eT, so a display is never attached
    * while release is in progress.
    */
   public final Object lock;
   public final MediaPlayer mediaPlayer;
   public final MediaPlayerListener listener;
   /**
    * Set by YFl(VideoModel) and closed then nulled by both YoT and eT.
    */
   public VideoDataSource dataSource;
   /**
    * The surface most recently passed in is owned here and released on replacement, in eT and in
    * finalize.
    */
   public Surface surface;
   /**
    * Volatile so a read without lock still sees the value eT wrote; it is set once and never
    * cleared.
    */
   public volatile boolean released;

   public AndroidMediaPlayer() {
      // YFl(SurfaceHolder) attaches a display only while this base-class flag is true, so a new
      // player starts with display binding off.
      this.hct000i0000iI = false;
      this.lock = new Object();
      synchronized (this.lock) {
         this.mediaPlayer = new MediaPlayer();
      }
      // Before API 28, give the player a SubtitleController whose handler is set here
      subtitleSetup: {
         // From API 28 this whole block is skipped, and any reflective failure below is swallowed
         // so construction still succeeds.
         if (Build.VERSION.SDK_INT < 28) {
            try {
               Class[] paramTypes = new Class[3];
               paramTypes[0] = Context.class;
               paramTypes[1] = Class.forName("android.media.MediaTimeProvider");
               Class controllerClass = Class.forName("android.media.SubtitleController");
               Class anchorClass = Class.forName("android.media.SubtitleController$Anchor");
               paramTypes[2] = Class.forName("android.media.SubtitleController$Listener");
               // The controller is built with the app context and null time provider and null
               // listener.
               Object controller = controllerClass.getConstructor(paramTypes)
                     .newInstance(AppContext.context, null, null);
               Field handlerField = controllerClass.getDeclaredField("mHandler");
               handlerField.setAccessible(true);
               try {
                  // new Handler() binds to the constructing thread's Looper; if it throws,
                  // accessibility is restored and the anchor step is skipped.
                  handlerField.set(controller, new Handler());
               } catch (Throwable th) {
                  handlerField.setAccessible(false);
                  break subtitleSetup;
               }
               handlerField.setAccessible(false);
               // Installs the controller with a null anchor through the hidden setSubtitleAnchor
               // method.
               this.mediaPlayer.getClass().getMethod("setSubtitleAnchor", controllerClass, anchorClass)
                     .invoke(this.mediaPlayer, controller, null);
            } catch (Throwable th) {
            }
         }
      }
      try {
         // 3 is the music stream
         this.mediaPlayer.setAudioStreamType(3);
      } catch (Throwable th) {
      }
      // The listener must exist before bindListeners registers it for all seven events; it holds
      // only a weak reference back to this object.
      this.listener = new MediaPlayerListener(this);
      bindListeners();
   }

   @Override
   public final void YFl(long time, int mode) {
      // Time is cast to int milliseconds, so 3000000000 becomes -1294967296.
      if (Build.VERSION.SDK_INT >= 26) {
         // Modes 0 to 3 go through the API 26+ seek helpers
         switch (mode) {
            case 0:
               com.google.android.material.checkbox.hct0000i000000I_2.hct00i000i0ii(this.mediaPlayer, (int) time);
               break;
            case 1:
               com.google.android.material.checkbox.hct0000i000000I_2.hct00i000iI0(this.mediaPlayer, (int) time);
               break;
            case 2:
               com.google.android.material.checkbox.hct0000i000000I_2.hct00i00i0iI(this.mediaPlayer, (int) time);
               break;
            case 3:
               com.google.android.material.checkbox.hct0000i000000I_2.hct00i000iIi(this.mediaPlayer, (int) time);
               break;
            default:
               this.mediaPlayer.seekTo((int) time);
               break;
         }
      } else {
         this.mediaPlayer.seekTo((int) time);
      }
   }

   @Override
   public final void YFl(String path) throws IOException {
      Uri uri = Uri.parse(path);
      if ((TextUtils.isEmpty(uri.getScheme())) || (!uri.getScheme().equalsIgnoreCase("file"))) {
         this.mediaPlayer.setDataSource(path);
      } else {
         this.mediaPlayer.setDataSource(uri.getPath());
      }
   }

   @Override
   public final void YFl(FileDescriptor fileDescriptor) throws IOException {
      this.mediaPlayer.setDataSource(fileDescriptor);
   }

   @Override
   public final void YFl(SurfaceHolder holder) {
      synchronized (this.lock) {
         try {
            // Skips the call when released, when there is no holder or surface, or while the base
            // flag is false; failures from setDisplay are ignored.
            if (!(this.released || holder == null || holder.getSurface() == null || !this.hct000i0000iI)) {
               this.mediaPlayer.setDisplay(holder);
            }
         } catch (Throwable th) {
         }
      }
   }

   @Override
   public final void Sg(boolean screenOn) {
      this.mediaPlayer.setScreenOnWhilePlaying(screenOn);
   }

   @Override
   public final void YFl(Surface surface) {
      // The previous surface is released before the new one replaces it, so a surface passed in
      // earlier must not be reused by the caller.
      releaseSurface();
      this.surface = surface;
      this.mediaPlayer.setSurface(surface);
   }

   @Override
   public final void YFl(PlaybackSpeed playbackSpeed) {
      // Reads the current params and changes only the speed, keeping their other settings.
      this.mediaPlayer.setPlaybackParams(this.mediaPlayer.getPlaybackParams().setSpeed(playbackSpeed.speed));
   }

   @Override
   public final synchronized void YFl(VideoModel model) {
      // The new source is stored in the shared SOURCES map under the model key and the model is
      // registered before the player receives the source.
      this.dataSource = new VideoDataSource(AppContext.context, model);
      VideoDataSource.SOURCES.put(model.getKey(), this.dataSource);
      VideoRegistry.register(model);
      this.mediaPlayer.setDataSource(this.dataSource);
   }

   @Override
   public final void tN(boolean looping) {
      this.mediaPlayer.setLooping(looping);
   }

   @Override
   public final void AlY(boolean mute) {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      if (mediaPlayer == null) {
         return;
      }
      // Muting sets both channels to 0; unmuting restores full volume 1, not any earlier level.
      if (mute) {
         mediaPlayer.setVolume(0f, 0f);
      } else {
         mediaPlayer.setVolume(1f, 1f);
      }
   }

   @Override
   public final void YoT() {
      try {
         this.mediaPlayer.reset();
      } catch (Throwable e) {
      }
      // Closing errors are ignored so the reset always finishes with dataSource null.
      if (this.dataSource != null) {
         try {
            this.dataSource.close();
         } catch (Throwable ignored) {
         }
         this.dataSource = null;
      }
      // Clearing these seven fields means later platform events reach no outer callback until new
      // ones are set.
      this.hct0000i000000I = null;
      this.hct000i00000I0 = null;
      this.hct000i00000iI = null;
      this.hct000i00000I = null;
      this.hct000i0000i0I = null;
      this.hct000i0000iiI = null;
      this.hct000i0000iI0 = null;
      // Registers the same listener again on the reset player.
      bindListeners();
   }

   @Override
   public final long NjR() {
      try {
         // Any failure, for example in a state with no position, yields 0.
         return (long) this.mediaPlayer.getCurrentPosition();
      } catch (Throwable th) {
         return 0L;
      }
   }

   @Override
   public final void DSW() {
      this.mediaPlayer.pause();
   }

   @Override
   public final void vc() {
      this.mediaPlayer.stop();
   }

   @Override
   public final void eT() {
      synchronized (this.lock) {
         // The check under lock makes a second eT a no-op.
         if (!this.released) {
            this.mediaPlayer.release();
            this.released = true;
            releaseSurface();
            if (this.dataSource != null) {
               try {
                  this.dataSource.close();
               } catch (Throwable ignored) {
               }
               this.dataSource = null;
            }
            this.hct0000i000000I = null;
            this.hct000i00000I0 = null;
            this.hct000i00000iI = null;
            this.hct000i00000I = null;
            this.hct000i0000i0I = null;
            this.hct000i0000iiI = null;
            this.hct000i0000iI0 = null;
            bindListeners();
         }
      }
   }

   @Override
   public final void wN() {
      this.mediaPlayer.start();
   }

   @Override
   public final long nc() {
      try {
         // Any failure yields 0, as NjR does.
         return (long) this.mediaPlayer.getDuration();
      } catch (Throwable th) {
         return 0L;
      }
   }

   @Override
   public final void qsH() {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      if (mediaPlayer != null) {
         // Returns at once; completion arrives through onPrepared, which calls the callback in
         // hct0000i000000I.
         mediaPlayer.prepareAsync();
      }
   }

   @Override
   public final void finalize() throws Throwable {
      super.finalize();
      // Releases an owned surface that was never replaced or released by eT.
      releaseSurface();
   }

   public final void releaseSurface() {
      try {
         // The field is nulled after release, so a second call does nothing; failures are ignored.
         if (this.surface != null) {
            this.surface.release();
            this.surface = null;
         }
      } catch (Throwable ignored) {
      }
   }

   /**
    * One listener object serves all seven event types, and each call replaces any listener set
    * before.
    */
   public final void bindListeners() {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      MediaPlayerListener mediaPlayerListener = this.listener;
      mediaPlayer.setOnPreparedListener(mediaPlayerListener);
      mediaPlayer.setOnBufferingUpdateListener(mediaPlayerListener);
      mediaPlayer.setOnCompletionListener(mediaPlayerListener);
      mediaPlayer.setOnSeekCompleteListener(mediaPlayerListener);
      mediaPlayer.setOnVideoSizeChangedListener(mediaPlayerListener);
      mediaPlayer.setOnErrorListener(mediaPlayerListener);
      mediaPlayer.setOnInfoListener(mediaPlayerListener);
   }

   @Override
   public final int pDU() {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      // Returns 0 while the video size is not yet known.
      return mediaPlayer != null ? mediaPlayer.getVideoHeight() : 0;
   }

   @Override
   public final int GA() {
      MediaPlayer mediaPlayer = this.mediaPlayer;
      // Returns 0 while the video size is not yet known, as pDU does.
      return mediaPlayer != null ? mediaPlayer.getVideoWidth() : 0;
   }
}
