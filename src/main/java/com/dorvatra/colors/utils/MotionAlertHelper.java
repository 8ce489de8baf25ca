/*
 * Watches the accelerometer and reports motion to an OnMotionListener. When any axis reading
 * exceeds 30 in absolute value, it reports STATE_SHAKING once and optionally plays a beep and
 * vibrates. A later calm reading arriving more than 500 ms after that moment reports STATE_STILL
 * once and re-arms detection. start() must run first: it registers the sensor listener and creates
 * the sound pool and vibrator according to the flags fixed at construction. unregisterSensor()
 * stops listening and frees the sound pool. The inner listener reads and writes the outer fields
 * triggered and streamId.
 */
package com.dorvatra.colors.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.dorvatra.colors.R;

public class MotionAlertHelper {

    private OnMotionListener callback;

    private Activity activity;
    private ImageView upperImage;
    private ImageView lowerImage;
    private PopupWindow popup;
    private SoundPool soundPool;
    private int soundId;
    private int streamId;
    /**
     * With the two-argument constructor only vibration is enabled.
     */
    private boolean animationEnabled = false;
    private boolean soundEnabled = false;
    private boolean vibrateEnabled = true;
    /**
     * Set on the first strong reading and cleared on STILL; while set, further strong readings are
     * ignored.
     */
    private boolean triggered = false;
    private Vibrator vibrator;
    private AnimatorSet animatorSet;

    private SensorManager sensorManager;
    private MotionSensorListener sensorListener;

    public MotionAlertHelper(Activity activity, OnMotionListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public MotionAlertHelper(Activity activity, OnMotionListener callback, boolean animationEnabled,
                             boolean soundEnabled, boolean vibrateEnabled) {
        this.activity = activity;
        this.callback = callback;
        this.animationEnabled = animationEnabled;
        this.soundEnabled = soundEnabled;
        this.vibrateEnabled = vibrateEnabled;
    }

    private void prepareWindow() {
    }

    private void startAnimation() {
        int distance;
        // measure(0, 0) uses unspecified size specs, so the measured height is the image's natural
        // height. Half of it is the travel distance.
        upperImage.measure(0, 0);
        distance = (upperImage.getMeasuredHeight()) / 2;
        ObjectAnimator upperUpToInitial = ObjectAnimator.ofFloat(upperImage, "translationY", 0, -distance);
        ObjectAnimator upperInitialToUp = ObjectAnimator.ofFloat(upperImage, "translationY", -distance, 0);
        ObjectAnimator lowerUpToInitial = ObjectAnimator.ofFloat(lowerImage, "translationY", 0, distance);
        ObjectAnimator lowerInitialToUp = ObjectAnimator.ofFloat(lowerImage, "translationY", distance, 0);
        animatorSet = new AnimatorSet();
        animatorSet.play(upperUpToInitial).with(lowerUpToInitial);
        // The outward pair plays together, then the return pair plays together after it;
        // setDuration applies 1000 ms to each.
        animatorSet.play(upperInitialToUp).after(upperUpToInitial).with(lowerInitialToUp);
        animatorSet.setDuration(1000);
    }

    private void registerSensor() {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = null;
        if (sensorManager != null) {
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }
        sensorListener = new MotionSensorListener();
        // SENSOR_DELAY_NORMAL sets the rate at which onSensorChanged is called.
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void loadSound() {
        // Allows up to 10 simultaneous streams; the listener later passes soundId to play and
        // the returned stream id to stop.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 1);
        soundId = soundPool.load(activity, R.raw.beep, 1);
    }

    private void initVibrator() {
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * Each part is released only if it was created. soundPool is nulled so that a repeated call
     * skips release.
     */
    public void unregisterSensor() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorListener);
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }

    public void start() {
        // The listener is registered before sound and vibrator are prepared.
        registerSensor();
        if (soundEnabled) {
            loadSound();
        }
        if (animationEnabled) {
            prepareWindow();
            startAnimation();
        }
        if (vibrateEnabled) {
            initVibrator();
        }
    }

    public interface OnMotionListener {
        /**
         * The two values passed to onStateChanged.
         */
        int STATE_SHAKING = 0;
        int STATE_STILL = 1;

        void onStateChanged(int state);
    }

    class MotionSensorListener implements SensorEventListener {

        /**
         * Zero means no shake yet, so calm readings before the first shake never report STILL.
         */
        private long lastShakeTime = 0;
        private boolean notified = false;

        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float[] values = sensorEvent.values;
                // Readings are in m/s², so gravity alone (about 9.8) stays well below the
                // threshold of 30.
                float x = Math.abs(values[0]);
                float y = Math.abs(values[1]);
                float z = Math.abs(values[2]);
                if (x > 30 || y > 30 || z > 30) {
                    // lastShakeTime is not refreshed while triggered. STILL therefore fires on the
                    // first calm reading more than 500 ms after shaking began, even if shaking
                    // continued in between.
                    if (triggered) {
                        return;
                    }
                    triggered = true;
                    callback.onStateChanged(OnMotionListener.STATE_SHAKING);
                    if (soundEnabled) {
                        // The returned stream id is kept so the STILL branch can stop this beep.
                        streamId = soundPool.play(soundId, 1, 1, 0, 0, 1);
                    }
                    if (animationEnabled) {
                        activity.hasWindowFocus();
                    }
                    if (vibrateEnabled) {
                        // Vibrates for 500 ms.
                        vibrator.vibrate(500L);
                    }
                    lastShakeTime = System.currentTimeMillis();
                    notified = false;
                } else {
                    // 摇动停止超过500ms后通知静止状态
                    if (lastShakeTime != 0 &&
                         System.currentTimeMillis() - lastShakeTime > 500 && !notified) {
                        // notified and triggered together ensure one STILL per SHAKING.
                        notified = true;
                        if (soundEnabled) {
                            soundPool.stop(streamId);
                        }
                        if (animationEnabled) {
                            animatorSet.end();
                            popup.dismiss();
                        }
                        triggered = false;
                        callback.onStateChanged(OnMotionListener.STATE_STILL);
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }
}
