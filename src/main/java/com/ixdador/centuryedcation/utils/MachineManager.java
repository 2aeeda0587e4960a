/*
 * Provides a device id and a model name, each computed once from Android settings or Build fields
 * and then cached through KVHelper, so later calls return the stored value.
 */
package com.ixdador.centuryedcation.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.zalrino.core.utils.KVHelper;

public class MachineManager {

    private Context context;

    public MachineManager(Context context) {
        // Keeps the application context so the instance does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * 设备Id。
     */
    public String getDeviceId() {
        String deviceId = KVHelper.INSTANCE.getString("device_id");
        // Only a null stored value triggers a lookup; once a value is saved, even an empty string,
        // it is reused without asking Android again.
        if (deviceId == null) {
            try {
                deviceId = getAndroidId();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "";
            }

            KVHelper.INSTANCE.saveString("device_id", deviceId);
        }

        return deviceId;
    }

    /**
     * 获取设备名称。
     * <p>
     * android目前会自动选用品牌、型号、硬件。
     */
    public String getModel() {
        String model = KVHelper.INSTANCE.getString("device_model");
        // Unlike getDeviceId, an empty cached model is rebuilt here.
        if (TextUtils.isEmpty(model)) {
            String brand = Build.MANUFACTURER;
            String brandModel = Build.MODEL;
            String deviceModel = Build.DEVICE;
            String readModel = Build.PRODUCT;

            model = "";
            // The name is the brand, an underscore, then the first non-empty of MODEL, DEVICE and
            // PRODUCT; brand X with model Y gives X_Y, and brand X alone gives X_.
            if (!TextUtils.isEmpty(brand)) {
                model = brand + "_";
            }

            if (!TextUtils.isEmpty(brandModel)) {
                model += brandModel;
            } else if (!TextUtils.isEmpty(deviceModel)) {
                model += deviceModel;
            } else if (!TextUtils.isEmpty(readModel)) {
                model += readModel;
            }

            if (model.isEmpty()) {
                model = "unknow";
            }

            KVHelper.INSTANCE.saveString("device_model", model);
        }

        return model;
    }

    /**
     * 获取Android_Id。
     */
    private String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
