/*
 * Checks UnityMessage under Robolectric: the JSON text it builds from a code and data entries,
 * what SendToUnity prints through UnityPlayer and logs under tag UnityMessage, and that a Put with
 * a null name drops the entry and logs a warning with a stack trace.
 */
package com.bytedance.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLog.LogItem;

@RunWith(RobolectricTestRunner.class)
public class UnityMessageTest {

    @Test
    public void composesCodeAndDataAsJsonText() throws Exception {
        UnityMessage message = UnityMessage.Create(7);
        message.Put("i", 1);
        message.Put("l", 5000000000L);
        message.Put("s", "x");
        // The data is embedded as a JSON string, so its quotes are escaped twice; 5000000000
        // exceeds int range and must come through as a long, and the keys appear in insertion
        // order.
        assertEquals("{\"code\":7,\"data\":\"{\\\"i\\\":1,\\\"l\\\":5000000000,\\\"s\\\":\\\"x\\\"}\"}",
                message.ToString());

        // SetData replaces the whole data object, so i, l and s are gone.
        message.SetData(new JSONObject().put("k", true));
        assertEquals("{\"code\":7,\"data\":\"{\\\"k\\\":true}\"}", message.ToString());
    }

    @Test
    public void sendsToUnityAndLogsBothForms() {
        UnityMessage message = UnityMessage.Create(1);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Standard output is captured to read UnityPlayer's prints, and the finally block restores
        // it even if a send throws.
        System.setOut(new PrintStream(printed, true));
        try {
            UnityMessage.SendToUnity(message);
            UnityMessage.SendToUnity(UnityMessage.REWARD_VIDEO_COMPLATED);
        } finally {
            System.setOut(out);
        }
        String text = message.ToString();
        // Each send gives one line to object AdmobManager, method Message, and the reward constant
        // goes out as 2.
        assertEquals("UnitySendMessage AdmobManager.Message: " + text + System.lineSeparator()
                + "UnitySendMessage AdmobManager.Message: 2" + System.lineSeparator(), printed.toString());
        List<LogItem> logs = ShadowLog.getLogsForTag("UnityMessage");
        assertEquals(2, logs.size());
        assertEquals(Log.INFO, logs.get(0).type);
        assertEquals(text, logs.get(0).msg);
        assertEquals(Log.INFO, logs.get(1).type);
        assertEquals("2", logs.get(1).msg);
    }

    @Test
    public void failedPutSkipsEntryAndLogsWarning() {
        UnityMessage message = UnityMessage.Create(3);
        message.Put(null, 1);
        message.Put(null, 2L);
        message.Put(null, "x");
        assertEquals(0, message.GetData().length());
        List<LogItem> logs = ShadowLog.getLogsForTag("UnityMessage");
        assertEquals(3, logs.size());
        for (LogItem log : logs) {
            assertEquals(Log.WARN, log.type);
            // Each frame ends in a newline, FileName may be empty and LineNum may be negative.
            assertTrue(log.msg, log.msg.matches("Message:Names must be non-null,StackTrace:"
                    + "(ClassName:[^,\n]+,FileName:[^,\n]*,Method:[^,\n]+,LineNum:-?\\d+\n)+"));
        }
    }
}
