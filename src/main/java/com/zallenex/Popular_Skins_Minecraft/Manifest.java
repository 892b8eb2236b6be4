/*
 * Holds the app-scoped permission name for C2D messages as a string constant.
 */
package com.zallenex.Popular_Skins_Minecraft;

public final class Manifest
{
    /*  gcm defines  */
    public final static class permission {
        public final static String C2D_MESSAGE = "com.zallenex.Popular_Skins_Minecraft.permission.C2D_MESSAGE";
    }
}
