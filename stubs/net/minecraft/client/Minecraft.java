// Stand-in: Minecraft.
package net.minecraft.client;

import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public AbstractClientPlayer f_91074_;
    public Level f_91073_;
    public final Options f_91066_ = new Options();
    public Map<String, PlayerRenderer> playerRenderers;
    public ServerPlayer serverPlayer;
    public float partialTick;

    public static Minecraft m_91087_() { return INSTANCE; }
    public float m_91296_() { return partialTick; }

    public void start() throws Exception {
        ModLoader.load(Dist.CLIENT);
        ModLoader.MOD_BUS.post(new RegisterKeyMappingsEvent(f_91066_));
        playerRenderers = Map.of("default", new PlayerRenderer(new EntityModelSet(), false),
                "slim", new PlayerRenderer(new EntityModelSet(), true));
        ModLoader.MOD_BUS.post(new EntityRenderersEvent.AddLayers(playerRenderers));
    }

    public void join(final ServerPlayer player) {
        player.m_9236_().players.add(player);
        f_91073_ = new Level(true);
        f_91074_ = new AbstractClientPlayer(f_91073_);
        f_91074_.setId(player.m_19879_()); // kopia u klienta ma id gracza z serwera
        serverPlayer = player;
    }

    /**
     * Posts only the END phase; Forge fires a START client tick event before each tick and END
     * after.
     */
    public void tick() { MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END)); }
}
