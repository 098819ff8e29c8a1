// Stand-in for Minecraft's GuiGraphics: no renderer; prints each text with its position.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        System.out.println("centred at " + x + "," + y + ": " + text);
    }

    public void m_280488_(Font font, String text, int x, int y, int color) {
        System.out.println("at " + x + "," + y + ": " + text);
    }
}
