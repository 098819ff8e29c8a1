// Stand-in for Minecraft's client: holds the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public Screen f_91080_;

    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        screen.m_6575_(this, 427, 240);
    }
}
