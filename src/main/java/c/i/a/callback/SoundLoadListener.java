/*
 * SoundPool load callback that plays the countdown sound once loading finishes, unless the tip
 * view has been stopped in the meantime.
 */
package c.i.a.callback;

import android.media.SoundPool;

import com.joy.photo.weight.TimerCountTipView;

public class SoundLoadListener implements SoundPool.OnLoadCompleteListener
{

    public final TimerCountTipView tipView;
    public final int loop;

    public SoundLoadListener(TimerCountTipView tipView, int loop)
    {
        this.tipView = tipView;
        this.loop = loop;
    }

   @Override
   public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
   {
       // Stops playback when the countdown was cancelled while the sound was still loading.
       if(this.tipView.stopped)
       {
           return;
       }
       // Plays the first id from getSoundIds rather than the sampleId passed in. The loop value
       // follows SoundPool's rule: 0 plays once and -1 repeats until stopped.
       soundPool.play(
            TimerCountTipView.getSoundIds(this.tipView)[0],
            100, 100, 1, this.loop, 1.0f);
   }
}
