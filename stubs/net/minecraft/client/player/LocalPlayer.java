// Stand-in: Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;

public class LocalPlayer extends AbstractClientPlayer {

    public LocalPlayer(final ClientLevel level) { super(level); }
}
