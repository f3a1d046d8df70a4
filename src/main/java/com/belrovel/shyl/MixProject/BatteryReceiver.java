package com.belrovel.shyl.MixProject;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Keeps AppActivity's battery values up to date from ACTION_BATTERY_CHANGED: whether it charges
 * (or is full on the charger), and the level in percent.
 */
public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        AppActivity._bool_charge_light = status == BatteryManager.BATTERY_STATUS_CHARGING
                || (status == BatteryManager.BATTERY_STATUS_FULL
                        && intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level >= 0 && scale > 0) {
            AppActivity._int_curr_battery = level * 100 / scale;
        }
    }
}
