// Stand-in: Minecraft.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Player;

public class AbstractClientPlayer extends Player {

    public AbstractClientPlayer(final ClientLevel level) { super(level); }
}
