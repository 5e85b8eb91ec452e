// Przykład: gospodarz gry wokół BelneMex — świat ze ścianą, jeden gracz, klawisze ze standardowego wejścia.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.registries.ForgeRegistries;

import org.lwjgl.glfw.GLFW;

public final class LeanExample {

    private LeanExample() {
    }

    /** Jedna linia wejścia na tick: "z" i/lub "x" — trzymane klawisze, "fire" — strzał po ticku. */
    public static void main(final String[] args) throws Exception {
        final Minecraft mc = Minecraft.m_91087_();
        mc.start();
        final EntityType<Projectile> bullet = new EntityType<>(new EntityDimensions(0.1F, 0.1F));
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("tacz", "bullet"), bullet);
        // ściana tuż po prawej gracza patrzącego na południe (+Z): prawo to -X
        final Level level = new Level(false);
        for (int y = 0; y < 3; y++) {
            for (int z = -1; z < 2; z++) {
                level.setBlock(-1, y, z);
            }
        }
        final ServerPlayer player = new ServerPlayer(level);
        player.m_6034_(0.5, 0, 0.5);
        mc.join(player);
        final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        for (int tick = 1; (line = in.readLine()) != null; tick++) {
            final List<String> words = List.of(line.trim().split("\\s+"));
            mc.f_91066_.press(GLFW.GLFW_KEY_Z, words.contains("z"));
            mc.f_91066_.press(GLFW.GLFW_KEY_X, words.contains("x"));
            mc.tick();
            player.tick();
            final Vec3 eyes = player.m_20182_().m_82520_(0, 1.62, 0);
            final Camera camera = new Camera(eyes, player.m_146908_());
            final ViewportEvent.ComputeCameraAngles view = new ViewportEvent.ComputeCameraAngles(camera, mc.m_91296_());
            MinecraftForge.EVENT_BUS.post(view);
            final var model = mc.playerRenderers.get("default").getModel();
            model.m_6973_(mc.f_91074_, 0F, 0F, tick, 0F, 0F);
            String out = String.format(Locale.ROOT, "tick %d box %s roll %.1f camera %s body zRot %.3f",
                    tick, player.getBoundingBox(), view.getRoll(), camera.position, model.f_102810_.f_104205_);
            if (words.contains("fire")) {
                final Projectile shot = new Projectile(bullet, level, player);
                shot.m_6034_(eyes.f_82479_, eyes.f_82480_, eyes.f_82481_);
                MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(shot, level));
                out += " bullet " + shot.m_20182_();
            }
            System.out.println(out);
        }
    }
}
