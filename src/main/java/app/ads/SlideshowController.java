/*
 * Shows words one at a time on a fixed interval, starting from a chosen word and posting each one
 * to a LiveData that is reused across runs. Each call to startSlideshow cancels the current
 * timers, takes the sublist from the start word to the end, and schedules a background Timer task
 * that advances its own iterator. When the words run out, the timers stop and the listener runs on
 * the main thread. In sleep mode, a second timer stops both timers after the given minutes,
 * without calling the listener.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.selrilix.english.translator.model.Word;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class SlideshowController {

    private int intervalSeconds;
    private boolean sleepMode;
    private int sleepTimeMinutes;
    private Iterator<? extends Word> remainingWords;
    private MutableLiveData<Word> currentWordLiveData = new MutableLiveData<>();
    private Timer slideTimer;
    private Timer sleepTimer;

    public SlideshowController(int intervalSeconds, boolean sleepMode, int sleepTimeMinutes) {
        this.intervalSeconds = intervalSeconds;
        this.sleepMode = sleepMode;
        this.sleepTimeMinutes = sleepTimeMinutes;
    }

    /**
     * The first word is posted at once (delay 0) and the rest follow one interval apart: with an
     * interval of 10 s and 3 words, posts come at 0, 10 and 20 s and completion at 30 s. A start
     * word that is not in the list gives indexOf -1, so subList throws; an interval of 0 makes
     * scheduleAtFixedRate throw IllegalArgumentException.
     */
    public MutableLiveData<Word> startSlideshow(List<? extends Word> words, Word startWord, OnCompleteListener listener) {
        stopTimers();

        List<? extends Word> remaining = words.subList(words.indexOf(startWord), words.size());
        // Each run's task keeps its own iterator, so a task still running from an earlier run
        // neither steps through this one's words nor stops its timers.
        Iterator<? extends Word> wordIterator = remaining.iterator();
        remainingWords = wordIterator;

        slideTimer = new Timer();
        slideTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread. A task left from an earlier run does nothing.
                if (remainingWords != wordIterator) return;
                Word word = wordIterator.hasNext() ? wordIterator.next() : null;

                //마지막이 아닌 경우
                if (word != null) {
                    currentWordLiveData.postValue(word);
                } else { //마지막
                    stopTimers();
                    //종료 업데이트
                    if (listener != null) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            listener.onComplete();
                        });
                    }
                }
            }
        }, 0, TimeUnit.SECONDS.toMillis(intervalSeconds));

        if (sleepMode) {
            sleepTimer = new Timer();
            sleepTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    stopTimers();
                }
            }, TimeUnit.MINUTES.toMillis(sleepTimeMinutes));
        }

        return currentWordLiveData;
    }

    /**
     * A cancelled Timer can't be scheduled again, which is why startSlideshow creates new timers
     * on every run; calling this more than once is harmless.
     */
    public void stopTimers() {
        if (slideTimer != null) {
            slideTimer.cancel();
        }

        if (sleepTimer != null) {
            sleepTimer.cancel();
        }
    }

    @Override
    public String toString() {
        return "SlideModule(" +
            "interval=" + intervalSeconds +
            ", sleepMode=" + sleepMode +
            ", sleepTime=" + sleepTimeMinutes +
            ", mWords=" + remainingWords +
            ", mCurrentWord=" + currentWordLiveData +
            ", mSlideTimer=" + slideTimer +
            ", mSleepTimer=" + sleepTimer +
            ')';
    }

    public interface OnCompleteListener {
        void onComplete();
    }
}
