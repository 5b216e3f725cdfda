/*
 * Builds a message with code 1 and three entries, then sends it and the bare reward constant to
 * UnityPlayer; the closing null-name Put logs a warning instead of throwing.
 */
package com.bytedance.android;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The caller's part: what game code does with UnityMessage, run in Robolectric with the Unity
// stand-in receiving. Run it as the README says.
@RunWith(RobolectricTestRunner.class)
public class UnityMessageExample {

    @Test
    public void run() {
        // Copies Robolectric's log output to standard output, so it appears next to UnityPlayer's
        // printed lines.
        ShadowLog.stream = System.out;
        UnityMessage message = UnityMessage.Create(1);
        message.Put("slot", 2);
        message.Put("time", System.currentTimeMillis());
        message.Put("name", "banner");
        UnityMessage.SendToUnity(message);
        UnityMessage.SendToUnity(UnityMessage.REWARD_VIDEO_COMPLATED);
        message.Put(null, 3);
    }
}
