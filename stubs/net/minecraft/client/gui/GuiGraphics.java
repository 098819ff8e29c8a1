// Stand-in for Minecraft's GuiGraphics: prints each text and where it goes.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280653_(Font font, Component text, int x, int y, int color) { System.out.println(x + "," + y + " centred: " + text); }
    public void m_280488_(Font font, String text, int x, int y, int color) { System.out.println(x + "," + y + ": " + text); }
}
