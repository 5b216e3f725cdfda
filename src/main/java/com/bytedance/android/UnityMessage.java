/*
 * Builds a message made of an integer code and a JSON data object, and sends it as text to a Unity
 * scene object through UnityPlayer.UnitySendMessage. Callers get an instance from Create, add keys
 * with Put or replace the whole object with SetData, then pass the instance to SendToUnity. The
 * String overload sends text that is already built, unchanged. Every send is also written to the
 * Android info log, and failures while adding keys are logged as warnings instead of being thrown.
 */
package com.bytedance.android;

import android.util.Log;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityMessage {

    /**
     * These event codes are decimal strings, while Create takes an int, so a caller has to convert
     * one before use.
     */
    public static String APK_DOWNLOADED = "4";
    public static String APK_INSTALLED = "5";
    public static String FULLSCREEN_VIEDO_COMPLATE = "3";
    public static String NATIVE_AD_LOADED = "1";
    public static String REWARD_APK_DOWNLOADED = "6";
    public static String REWARD_APK_INSTALLED = "7";
    public static String REWARD_VIDEO_COMPLATED = "2";
    private static String TAG = "UnityMessage";
    /**
     * Every send goes to the method "Message" on the scene object "AdmobManager".
     */
    private static String _callBackMethod = "Message";
    private static String _callBackObject = "AdmobManager";
    private int code;
    private JSONObject data;

    private UnityMessage(int code) {
        this.code = code;
        // Starting with an empty object means Put works before any SetData call.
        this.data = new JSONObject();
    }

    public static UnityMessage Create(int code) {
        return new UnityMessage(code);
    }

    public static void SendToUnity(UnityMessage message) {
        Log.i(TAG, message.ToString());
        UnityPlayer.UnitySendMessage(_callBackObject, _callBackMethod, message.ToString());
    }

    public static void SendToUnity(String message) {
        Log.i(TAG, message);
        UnityPlayer.UnitySendMessage(_callBackObject, _callBackMethod, message);
    }

    public int GetCode() {
        return this.code;
    }

    public JSONObject GetData() {
        return this.data;
    }

    /**
     * A JSONException is logged and the key is left unset, so a failed Put does not stop the send.
     */
    public void Put(String key, int value) {
        try {
            this.data.put(key, value);
        } catch (JSONException e) {
            LogException(e);
        }
    }

    public void Put(String key, long value) {
        try {
            this.data.put(key, value);
        } catch (JSONException e) {
            LogException(e);
        }
    }

    public void Put(String key, Object value) {
        try {
            this.data.put(key, value);
        } catch (JSONException e) {
            LogException(e);
        }
    }

    /**
     * This replaces the object, so later Put calls write into the JSONObject that was passed in.
     */
    public void SetData(JSONObject data) {
        this.data = data;
    }

    public String ToString() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", this.code);
            // The data is nested as a string, not as an object. For example, code 2 with data
            // {"a":1} gives {"code":2,"data":"{\"a\":1}"}, so the receiver must parse the text
            // twice.
            json.put("data", this.data.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    void LogException(Exception exception) {
        StringBuilder builder = new StringBuilder();
        // Each stack frame becomes one line with its class, file, method and line number, and all
        // of them go into a single warning.
        for (StackTraceElement element : exception.getStackTrace()) {
            builder.append("ClassName:");
            builder.append(element.getClassName());
            builder.append(",");
            builder.append("FileName:");
            builder.append(element.getFileName());
            builder.append(",");
            builder.append("Method:");
            builder.append(element.getMethodName());
            builder.append(",");
            builder.append("LineNum:");
            builder.append(element.getLineNumber());
            builder.append("\n");
        }
        Log.w(TAG, "Message:" + exception.getMessage() + ",StackTrace:" + builder.toString());
    }
}
