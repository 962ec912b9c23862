package com.gardevo.activity.activity_chat_new.chat_utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.gardevo.util_ysy.eventbus.EventSensorChange;

import org.greenrobot.eventbus.EventBus;

/**
 * Watches the proximity sensor while the chat screen is open. Each change of state is posted as
 * EventSensorChange: isLeave true when nothing is near (speaker), false when the phone is at the
 * ear (earpiece). A device without the sensor posts nothing.
 */
public class AudioSensorBinder implements SensorEventListener {
    private SensorManager sensorManager;
    private Sensor proximity;
    private Boolean lastLeave;

    public AudioSensorBinder(Activity activity) {
        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            proximity = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
            if (proximity != null) {
                sensorManager.registerListener(this, proximity, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Most sensors only report near (0) or far (the maximum range).
        boolean isLeave = event.values[0] >= proximity.getMaximumRange();
        if (lastLeave == null || lastLeave != isLeave) {
            lastLeave = isLeave;
            EventBus.getDefault().post(new EventSensorChange(isLeave));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void onDestroy() {
        if (sensorManager != null && proximity != null) {
            sensorManager.unregisterListener(this);
        }
    }
}
