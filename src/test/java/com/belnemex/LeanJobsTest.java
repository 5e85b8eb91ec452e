/*
 * Checks the lean feature end to end against a minimal client and server. Each test joins a fresh
 * player, then either holds Z and X through tick or sends lean packets directly. It then reads the
 * client lean value, the server bounding box, projectile start offsets, camera roll and model
 * pose. join replaces the shared player field, so a reference taken before it still points at the
 * old player.
 */
package com.belnemex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import com.belnemex.client.ClientLeanData;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class LeanJobsTest {

    private static final Minecraft MC = Minecraft.m_91087_();
    /**
     * BULLET is registered as tacz:bullet and is the type expected to be shifted; ARROW,
     * registered as minecraft:arrow, must stay put.
     */
    private static final EntityType<Projectile> BULLET = new EntityType<>(0.1F, 0.1F);
    private static final EntityType<Projectile> ARROW = new EntityType<>(0.5F, 0.5F);
    /**
     * Vec3.toString of a zero offset, meaning the projectile was not moved from the eyes.
     */
    private static final String STILL = "(0.000, 0.000, 0.000)";
    private final Level level = new Level(false);
    private ServerPlayer player;

    @BeforeAll
    static void start() throws Exception {
        MC.start();
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("tacz", "bullet"), BULLET);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "arrow"), ARROW);
    }

    @BeforeEach
    void join() {
        // Starts each test at x 0.5, so the upright box spans x 0.2 to 0.8 with the 0.6 width and
        // is 1.8 tall.
        join(0.5);
    }

    /** Nowy gracz klienta patrzy na +Z, lewo to +X. */
    private void join(final double x) {
        player = new ServerPlayer(level);
        player.m_6034_(x, 0, 0.69);
        MC.join(player);
    }

    private void tick(final String keys, final int times) {
        // Key state is set once and stays held for every round of the loop, and the client tick
        // runs before the player tick in each round.
        MC.f_91066_.press(GLFW.GLFW_KEY_Z, keys.contains("z"));
        MC.f_91066_.press(GLFW.GLFW_KEY_X, keys.contains("x"));
        for (int i = 0; i < times; i++) {
            MC.tick();
            player.tick();
        }
    }

    private double height() {
        return player.getBoundingBox().m_82376_();
    }

    private static float lean(final ServerPlayer p) {
        return ClientLeanData.get(p.m_19879_(), 1F);
    }

    /** Klient przechodzi na gracza, który zaczyna widzieć leanera. */
    private float seenByTracker(final ServerPlayer leaner) {
        // Swaps player for a new one, so the caller must keep its own reference to the leaner.
        join(0.5);
        EVENT_BUS.post(new PlayerEvent.StartTracking(player, leaner));
        tick("", 1);
        return lean(leaner);
    }

    private Vec3 fire(final EntityType<Projectile> type, final Level in, final ServerPlayer owner, final int age) {
        // The returned offset is measured from this point 1.62 above the feet; an unmoved shot
        // prints as STILL.
        final Vec3 eyes = player.m_20182_().m_82520_(0, 1.62, 0);
        final Projectile shot = new Projectile(type, in, owner);
        shot.f_19797_ = age;
        shot.m_6034_(eyes.f_82479_, eyes.f_82480_, eyes.f_82481_);
        EVENT_BUS.post(new EntityJoinLevelEvent(shot, in));
        return shot.m_20182_().m_82546_(eyes);
    }

    @Test
    void loadedModRegistersKeysZAndXNamedInTheLangFile() throws Exception {
        final String lang = new String(getClass().getResourceAsStream("/assets/belnemex/lang/en_us.json").readAllBytes());
        // Order matters: Z must be registered before X.
        assertEquals(List.of(GLFW.GLFW_KEY_Z, GLFW.GLFW_KEY_X), MC.f_91066_.keyMappings.stream().map(k -> k.key).toList());
        for (final var key : MC.f_91066_.keyMappings) {
            assertEquals("key.categories.belnemex", key.category);
            assertTrue(lang.contains('"' + key.name + '"') && lang.contains('"' + key.category + '"'));
        }
    }

    @Test
    void clientLeanFollowsKeysAndIsSentOncePerChange() {
        // One tick of Z gives -0.2; holding both keys cancels to 0.
        tick("z", 1);
        assertEquals(-0.2F, lean(player), 1e-6);
        tick("zx", 1);
        assertEquals(0F, lean(player), 1e-6);
        tick("z", 1);
        player.spectator = true; // serwer zdejmuje przechył, ten sam stan nie idzie drugi raz
        tick("z", 1);
        player.spectator = false;
        // Z is still held, so the client sends nothing new and the server box stays at the upright
        // 1.8.
        tick("z", 1);
        assertEquals(1.8, height(), 1e-6);
        join(0.5);
        // A swimming client player may not lean, so neither the client value nor the server box
        // moves.
        MC.f_91074_.swimming = true;
        tick("z", 1);
        assertEquals(0F, lean(player));
        assertEquals(1.8, height(), 1e-6);
    }

    @Test
    void serverClampsInputAndRefusesPlayersWhoCannotLean() {
        // Byte 5 is out of range; the expected minX 0.2 - 0.45 equals a full lean toward -X, the
        // same result as X held for five ticks.
        LeanNetwork.CHANNEL.sendToServer(new LeanNetwork.InputPacket((byte) 5));
        tick("", 6);
        assertEquals(0.2 - 0.45, player.getBoundingBox().f_82288_, 1e-6);
        // Each lambda reads the player field when it runs, so after the first round it acts on the
        // player that seenByTracker just joined.
        for (final Runnable reason : List.<Runnable>of(() -> player.alive = false, () -> player.spectator = true,
                () -> player.swimming = true, () -> player.fallFlying = true, () -> player.sleeping = true,
                () -> player.passenger = true)) {
            final ServerPlayer refused = player;
            reason.run();
            LeanNetwork.CHANNEL.sendToServer(new LeanNetwork.InputPacket((byte) -1));
            // A new tracker must receive 0, showing the -1 input was refused.
            assertEquals(0F, seenByTracker(refused));
        }
    }

    @Test
    void serverBoxIsLeanedAtTickEndPlainAtStartAndCutByBlocks() {
        tick("z", 5);
        // 0.8 + 0.45 = 1.25, where 0.45 = 0.9 · sin 30°, the full lean toward +X after five ticks.
        assertEquals(0.8 + 0.45, player.getBoundingBox().f_82291_, 1e-6);
        EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
        assertEquals(1.8, height(), 1e-6);
        tick("", 6);
        assertEquals(1.8, height(), 1e-6);
        // These cells end at x 0, forming a wall on the -X side at body height.
        level.setBlock(-1, 0, 0);
        level.setBlock(-1, 1, 0);
        // Each row holds a start x and the expected share of the 30° lean. At x 0.65 the plain
        // minX is 0.35, and a full lean would reach -0.1, inside the wall. The expected value 0.35
        // - 0.9 · sin 19.8° is therefore about 0.045. At x 0.5 the result is also about 0.045. At
        // x 0.4 no lean is allowed, so minX stays at 0.1.
        for (final double[] xAndScale : new double[][] {{0.65, 0.66}, {0.5, 0.33}, {0.4, 0}}) {
            join(xAndScale[0]);
            tick("x", 5);
            assertEquals(xAndScale[0] - 0.3 - 0.9 * Math.sin(Math.toRadians(30 * xAndScale[1])),
                    player.getBoundingBox().f_82288_, 1e-6);
        }
    }

    @Test
    void bulletStartsAtTheCameraShiftShortOfBlocksOthersAreLeftAlone() {
        tick("z", 5);
        assertEquals("(0.350, -0.100, 0.000)", fire(BULLET, level, player, 0).toString());
        level.setBlock(0, 1, 1);
        player.yRot = 90F; // lewo to +Z, blok po drodze
        // The eyes are at z 0.69, so the block face at z 1 is 0.31 away. The start is pulled back
        // 0.05 along the unit shift direction, whose z part is 0.35 / hypot(0.1, 0.35), giving
        // about 0.262.
        assertEquals(0.31 - 0.05 * 0.35 / Math.hypot(0.1, 0.35), fire(BULLET, level, player, 0).f_82481_, 1e-6);
        // An arrow, a bullet one tick old, an ownerless bullet and a bullet on new Level(true)
        // must all start at the eyes.
        for (final Vec3 moved : List.of(fire(ARROW, level, player, 0), fire(BULLET, level, player, 1),
                fire(BULLET, level, null, 0), fire(BULLET, new Level(true), player, 0))) {
            assertEquals(STILL, moved.toString());
        }
    }

    @Test
    void trackersSeeTheLeanAndItsEndWhenThePlayerSwims() {
        final ServerPlayer leaner = player;
        LeanNetwork.CHANNEL.sendToServer(new LeanNetwork.InputPacket((byte) -1));
        leaner.tick();
        assertEquals(-0.2F, seenByTracker(leaner), 1e-6);
        leaner.swimming = true;
        leaner.tick();
        tick("", 1);
        assertEquals(0F, lean(leaner), 1e-6);
    }

    @Test
    void logoutAndRespawnDropTheLean() {
        for (final boolean logout : new boolean[] {true, false}) {
            join(0.5);
            tick("z", 5);
            // Either event must clear the server lean, so a bullet fired straight after starts at
            // the eyes.
            EVENT_BUS.post(logout ? new PlayerEvent.PlayerLoggedOutEvent(player) : new PlayerEvent.PlayerRespawnEvent(player));
            assertEquals(STILL, fire(BULLET, level, player, 0).toString());
        }
    }

    @Test
    void syncShowsOtherPlayersAndLeavingClearsIt() {
        final ServerPlayer other = new ServerPlayer(level);
        other.setId(300); // varint na dwóch bajtach
        // Byte 1 for the other entity's id shows as +0.2 after one client tick.
        LeanNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new LeanNetwork.SyncPacket(other.m_19879_(), (byte) 1));
        tick("", 1);
        assertEquals(0.2F, lean(other), 1e-6);
        // With no client player, one tick must clear the stored leans.
        MC.f_91074_ = null;
        MC.tick();
        assertEquals(0F, lean(other));
    }

    @Test
    void firstPersonCameraRollsAndShiftsOnlyWhenLeaning() {
        final var view = new ViewportEvent.ComputeCameraAngles(new Camera(new Vec3(0, 0, 0), 0F), 0.0);
        // The same event is posted three times, so roll and camera position carry over from one
        // post to the next.
        EVENT_BUS.post(view);
        tick("z", 6);
        MC.f_91066_.cameraType = CameraType.THIRD_PERSON_BACK;
        EVENT_BUS.post(view);
        MC.f_91066_.cameraType = CameraType.FIRST_PERSON;
        assertEquals(0F, view.getRoll());
        EVENT_BUS.post(view);
        // With camera yaw 0, left is +X, so the shift of 0.35 left and 0.1 down matches the bullet
        // offset.
        assertEquals("-12.0 (0.350, -0.100, 0.000)", view.getRoll() + " " + view.getCamera().position);
    }

    private static List<String> pose(final String skin) {
        final var m = MC.playerRenderers.get(skin).getModel();
        m.m_6973_(MC.f_91074_, 0, 0, 0, 0, 0);
        // Eight parts in this order, each printed as f_104200_, f_104201_ and f_104205_ to two
        // decimals; index 2 is f_102810_.
        return List.of(m.f_102808_, m.f_102809_, m.f_102810_, m.f_103378_, m.f_102812_, m.f_102811_, m.f_103374_,
                m.f_103375_).stream().map(p -> String.format("%.2f %.2f %.2f", p.f_104200_, p.f_104201_, p.f_104205_)).toList();
    }

    @Test
    void modelUpperBodyTurnsAboutTheHipAndComesBack() {
        final List<String> upright = pose("slim");
        tick("z", 6);
        for (final String skin : List.of("default", "slim")) {
            assertEquals("6.00 1.61 0.52", pose(skin).get(2)); // tułów obrócony wokół bioder (y 12)
        }
        tick("", 6);
        // Six ticks without keys must bring the slim model back exactly to its upright pose.
        assertEquals(upright, pose("slim"));
    }
}
