// Stand-in for the Unity engine's player class, which is not rebuilt here: it prints what Unity
// would receive, one line a message.
package com.unity3d.player;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        // Only prints, while Unity calls the GameObject's method.
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
