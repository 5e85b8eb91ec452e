// Przykład: gra wokół BelneMex, linia wejścia na tick.
import java.util.List;
import java.util.Scanner;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public final class LeanExample {

    private LeanExample() {
    }

    /**
     * Each stdin line is one tick: z and x hold those keys for that tick only, fire spawns a
     * bullet, and one status line is printed.
     */
    public static void main(final String[] args) throws Exception {
        final Minecraft mc = Minecraft.m_91087_();
        mc.start();
        mc.partialTick = 1F; // klatka na końcu ticka
        final EntityType<Projectile> bullet = new EntityType<>(0.1F, 0.1F);
        // Keyed tacz:bullet so registry lookups of this type's key can single out these
        // projectiles.
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("tacz", "bullet"), bullet);
        final Level level = new Level(false);
        level.setBlock(-1, 0, 0); // gracz patrzy na +Z, jego prawo to -X
        // With the block above, this makes a wall two blocks tall whose face at x = 0 is half a
        // block from the player's center.
        level.setBlock(-1, 1, 0);
        final ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 0, 0.5);
        // Also builds the client-side player that the model call below receives.
        mc.join(player);
        final Scanner in = new Scanner(System.in);
        for (int tick = 1; in.hasNextLine(); tick++) {
            // A blank line yields one empty word, so nothing is pressed or fired.
            final List<String> words = List.of(in.nextLine().trim().split("\\s+"));
            mc.f_91066_.press(GLFW.GLFW_KEY_Z, words.contains("z"));
            mc.f_91066_.press(GLFW.GLFW_KEY_X, words.contains("x"));
            // Client tick handlers run before the player's tick events.
            mc.tick();
            player.tick();
            final var eyes = player.m_20182_().m_82520_(0, 1.62, 0);
            final var view = new ViewportEvent.ComputeCameraAngles(new Camera(eyes, player.m_146908_()), mc.m_91296_());
            // Listeners may change roll or camera position; the output reads them back.
            MinecraftForge.EVENT_BUS.post(view);
            final var model = mc.playerRenderers.get("default").getModel();
            // Only ageInTicks is nonzero, carrying the tick number.
            model.m_6973_(mc.f_91074_, 0F, 0F, tick, 0F, 0F);
            String out = String.format("tick %d box %s roll %.1f camera %s body zRot %.3f", tick,
                    player.getBoundingBox(), view.getRoll(), view.getCamera().position, model.f_102810_.f_104205_);
            if (words.contains("fire")) {
                final Projectile shot = new Projectile(bullet, level, player);
                shot.m_6034_(eyes.f_82479_, eyes.f_82480_, eyes.f_82481_);
                // Printed after the join event, so listener moves show in the output.
                MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(shot, level));
                out += " bullet " + shot.m_20182_();
            }
            System.out.println(out);
        }
    }
}
