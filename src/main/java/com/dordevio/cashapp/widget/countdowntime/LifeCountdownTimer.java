/*
 * Runs the registered listeners' onTick at a fixed interval on a Handler, starting and stopping
 * with the lifecycle of a bound owner. Each added listener registers its own observer: ON_RESUME
 * restarts the tick loop, ON_PAUSE cancels all pending messages, and ON_DESTROY calls onDestroy
 * for listeners still registered. The loop is one self-rescheduling message with what 1, and stop
 * clears both the listeners and the pending messages.
 */
package com.dordevio.cashapp.widget.countdowntime;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashSet;

/**
 * 生命周期绑定的轮询工具：
 * 1.绑定Activity or Fragment，当其pause时会自动取消定时器，resume时重新开始
 * 2.绑定其Activity or Fragment的Lifecycle，当其生命周期执行onDestroy时会自动进行回调
 */
public class LifeCountdownTimer {

    public final HashSet<CountdownListener> listeners = new HashSet<>();

    public final int interval;

    @SuppressLint("HandlerLeak") public final Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (listeners.isEmpty()) {
                return;
            }
            if (lifecycleOwner == null) {
                return;
            }
            // Removing any queued tick first keeps a single chain alive, even if several resume
            // events each posted one.
            handler.removeMessages(1);
            // Iterating a snapshot lets a listener add or remove listeners from inside onTick
            // without a concurrent modification error.
            Object[] listeners = LifeCountdownTimer.this.listeners.toArray();
            for (Object listener : listeners) {
                // listener may have been removed meanwhile
                if (!LifeCountdownTimer.this.listeners.contains(listener)) {
                    continue;
                }
                ((CountdownListener) listener).onTick();
            }
            sendEmptyMessageDelayed(1, interval);
        }
    };

    @Nullable public final LifecycleOwner lifecycleOwner;

    /**
     * @param lifecycleOwner 绑定生命周期，用于暂停/恢复定时器及销毁回调
     * @param interval 时间间隔 ms为单位
     */
    @MainThread
    public LifeCountdownTimer(@Nullable LifecycleOwner lifecycleOwner, int interval) {
        this.lifecycleOwner = lifecycleOwner;
        this.interval = interval;
    }

    /**
     * 添加监听器并绑定生命周期
     */
    @MainThread
    public void addTimeListener(@NonNull CountdownListener listener) {
        listeners.add(listener);
        // An observer added while the owner is already resumed gets ON_RESUME at once, so ticking
        // starts immediately.
        if (null != lifecycleOwner) {
            // Each call registers another observer on the same lifecycle, for this listener.
            lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    switch (event) {
                        case ON_RESUME:
                            handler.removeMessages(1);
                            handler.sendEmptyMessage(1);
                            break;
                        case ON_PAUSE:
                            handler.removeCallbacksAndMessages(null);
                            break;
                        case ON_DESTROY:
                            // listener may have been removed meanwhile
                            if (LifeCountdownTimer.this.listeners.contains(listener)) {
                                listener.onDestroy();
                            }
                            break;
                        default:
                    }
                }
            });
        }
    }

    /**
     * 清空监听器并停止定时器
     */
    @MainThread
    public void stop() {
        // Observers stay attached after this. Their ON_DESTROY check finds the listener gone, and
        // a later ON_RESUME posts a tick that returns early because the set is empty.
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 计时器监听器
     */
    public interface CountdownListener {

        void onTick();

        void onDestroy();
    }
}
