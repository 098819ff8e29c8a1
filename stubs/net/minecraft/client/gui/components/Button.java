// Stand-in for Minecraft's Button, also its own builder; the host presses it.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button {
    private Component message;
    private final Consumer<Button> onPress;

    private Button(Component message, Consumer<Button> onPress) {
        this.message = message;
        this.onPress = onPress;
    }

    public static Button m_253074_(Component message, Consumer<Button> onPress) { return new Button(message, onPress); }
    /**
     * Ignores the position, as the next method ignores the size; Minecraft's builder keeps both.
     */
    public Button m_252794_(int x, int y) { return this; }
    public Button m_253046_(int width, int height) { return this; }
    public Button m_253136_() { return this; }
    public Component getMessage() { return message; }
    public void m_93666_(Component message) { this.message = message; }
    public void onPress() { onPress.accept(this); }
}
