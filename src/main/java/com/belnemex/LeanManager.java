package com.belnemex;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Manager przechyłów — strona serwera.
 *
 * <p>Stan serwera to cel przechyłu gracza (-1 lewo / 0 / +1 prawo). Bieżąca
 * wartość dogania cel liniowo o {@link BelneMex#STEP_PER_TICK} na tick.
 * Serwer:</p>
 * <ul>
 *   <li>przesuwa start pocisków z modu {@code tacz} wystrzelonych przez gracza
 *       w przechyle o przesunięcie kamery (nie dalej niż do najbliższego bloku);</li>
 *   <li>na koniec ticka gracza podmienia jego AABB na skrzynię przechyloną,
 *       a na początku kolejnego ticka przywraca zwykłą.</li>
 * </ul>
 */
@Mod.EventBusSubscriber(modid = BelneMex.MODID)
public final class LeanManager {

    /**
     * These maps are keyed by player UUID and shared by every level. A missing entry means 0.
     * TARGET only ever holds -1 or +1, because setTarget removes the entry for 0.
     */
    private static final Map<UUID, Integer> TARGET = new HashMap<>();   // cel -1/0/+1
    private static final Map<UUID, Float> CURRENT = new HashMap<>();    // gładki narastający kąt
    private static final Map<UUID, Float> EFFECTIVE = new HashMap<>();  // kąt użyty przy ostatniej pozie
    /**
     * Holds the ids whose box was replaced at the end of a tick, so restoreBox only resets the box
     * for those players.
     */
    private static final Set<UUID> BOX_MODIFIED = new HashSet<>();

    private LeanManager() {
    }

    /**
     * Czy w tej chwili gracz może się przechylić (żywy, nie obserwator, nie pływa,
     * nie szybuje, nie śpi, nie jedzie).
     */
    public static boolean canLean(final Player player) {
        return player.m_6084_() && !player.m_5833_()
                && !player.m_6069_() && !player.m_21255_()
                && !player.m_5803_() && !player.m_20159_();
    }

    /**
     * Ustaw cel przechyłu gracza (wołane z pakietu; sprawdza ważność) i zsynchronizuj.
     */
    public static void setTarget(final ServerPlayer player, final int state) {
        // Any packet value is forced into -1..1. For example, 5 becomes 1 and -7 becomes -1.
        int clamped = Mth.m_14045_(state, -1, 1);
        if (clamped != 0 && !canLean(player)) {
            clamped = 0; // gracz nie może się przechylić → cel 0
        }
        final UUID id = player.m_20148_();
        final int old = TARGET.getOrDefault(id, 0);
        // An unchanged target sends no packet, so repeated key packets don't flood the viewers.
        if (old == clamped) {
            return;
        }
        if (clamped == 0) {
            TARGET.remove(id);
        } else {
            TARGET.put(id, clamped);
        }
        // natychmiastowa synchronizacja widzącym i samemu graczowi — bez czekania na tick
        LeanNetwork.CHANNEL.send(
                PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> player),
                new LeanNetwork.SyncPacket(player.m_19879_(), (byte) clamped));
    }

    /**
     * HIGHEST priority makes the START restore run before lower-priority handlers see the tick, so
     * their logic uses the normal box.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onPlayerTick(final TickEvent.PlayerTickEvent event) {
        if (event.side != LogicalSide.SERVER
                || !(event.player instanceof ServerPlayer player)) {
            return;
        }
        final UUID id = player.m_20148_();
        if (event.phase == TickEvent.Phase.START) {
            // start ticka: przywróć zwykłą skrzynię na czas logiki ticka
            restoreBox(player);
            return;
        }
        // === END ticka: aktualizacja kąta i podmiana skrzyni ===
        int target = TARGET.getOrDefault(id, 0);
        // The state is checked again every tick, because a player may lose the ability to lean
        // after setting the target. setTarget also syncs the 0 to viewers.
        if (target != 0 && !canLean(player)) {
            setTarget(player, 0); // przechył przestał być dozwolony
            target = 0;
        }
        final float cur = CURRENT.getOrDefault(id, 0F);
        // The clamp makes the value land exactly on the target. With a step of 0.25 the value goes
        // 0, 0.25, 0.5, 0.75, 1, which is why the exact comparison with 0F below works.
        final float next = cur + Mth.m_14036_(target - cur, -BelneMex.STEP_PER_TICK, BelneMex.STEP_PER_TICK);
        // Once the lean has fully returned to 0, the state is dropped so the maps only hold
        // leaning players.
        if (next == 0F && target == 0) {
            CURRENT.remove(id);
            EFFECTIVE.remove(id);
            restoreBox(player);
            return;
        }
        CURRENT.put(id, next);
        // This value may be smaller than next when the full box does not fit. It is stored so
        // bullets start from the pose actually used.
        final float eff = effectiveLean(player, next);
        EFFECTIVE.put(id, eff);
        // The box is swapped at END, so it stays until the next START restore.
        player.m_20011_(leanedBox(player, eff));
        BOX_MODIFIED.add(id);
    }

    private static void restoreBox(final ServerPlayer player) {
        // Set.remove returns true only for a modified box, so other players' boxes are never reset
        // here.
        if (BOX_MODIFIED.remove(player.m_20148_())) {
            player.m_20011_(player.m_6972_(player.m_20089_()).m_20393_(player.m_20182_()));
        }
    }

    /**
     * Największy ułamek przechyłu (1, 0.66, 0.33), przy którym przechylona
     * skrzynia nie koliduje ze światem; gdy żaden nie pasuje — 0.
     */
    private static float effectiveLean(final ServerPlayer player, final float lean) {
        // Scales are tried from largest to smallest and the first one the level check accepts
        // wins. For a lean of 0.5 the candidates are 0.5, 0.33 and 0.165.
        for (final float scale : new float[] {1F, 0.66F, 0.33F}) {
            if (player.m_9236_().m_45756_(player, leanedBox(player, lean * scale))) {
                return lean * scale;
            }
        }
        return 0F;
    }

    /**
     * Skrzynia postawy połączona z jej kopią przesuniętą w bok o wychylenie
     * górnej połowy ciała, z górą obniżoną o opadnięcie przy obrocie.
     */
    private static AABB leanedBox(final Player player, final float lean) {
        final AABB base = player.m_6972_(player.m_20089_()).m_20393_(player.m_20182_());
        // Below 0.01 the box is left as it is, with no union.
        if (Math.abs(lean) < 0.01F) {
            return base;
        }
        final double height = base.m_82376_();
        final double upper = height * 0.5;
        final double rad = Math.toRadians(BelneMex.MAX_ANGLE_DEG) * Math.abs(lean);
        // For example, with a 1.8-tall box and a 30° full angle: upper = 0.9, shift = 0.9·sin30° =
        // 0.45, drop = 0.9·(1−cos30°) ≈ 0.12.
        final double shift = upper * Math.sin(rad);
        final double drop = upper * (1.0 - Math.cos(rad));
        final double body = Math.toRadians(player.f_20883_);
        final double sign = Math.signum(lean);
        // The offset is sideways to the body yaw, and the sign picks the side. With a body yaw of
        // 0 and a lean of +1, dx = -shift and dz = 0.
        final double dx = -Math.cos(body) * sign * shift;
        final double dz = -Math.sin(body) * sign * shift;
        // The union keeps the upright box, so the result only grows sideways.
        final AABB shifted = base.m_82367_(base.m_82386_(dx, 0.0, dz));
        // Only the top is lowered, by drop. The bottom stays at the feet.
        return new AABB(shifted.f_82288_, shifted.f_82289_, shifted.f_82290_,
                shifted.f_82291_, shifted.f_82292_ - drop, shifted.f_82293_);
    }

    /**
     * Pocisk modu {@code tacz} w pierwszym ticku życia, wystrzelony przez gracza
     * w przechyle → przeniesienie startu o przesunięcie kamery.
     */
    @SubscribeEvent
    public static void onBulletJoin(final EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            return;
        }
        if (!(event.getEntity() instanceof Projectile proj) || proj.f_19797_ != 0) {
            return;
        }
        if (!(proj.m_19749_() instanceof ServerPlayer player)) {
            return;
        }
        final ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(proj.m_6095_());
        // Entities with no registry key, or from another namespace, are left where they spawned.
        if (key == null || !key.m_135827_().equals("tacz")) {
            return;
        }
        // EFFECTIVE is used, not TARGET or CURRENT, so the offset matches the lean that passed the
        // box check.
        final float lean = EFFECTIVE.getOrDefault(player.m_20148_(), 0F);
        if (Math.abs(lean) < 0.01F) {
            return;
        }
        final double firingYaw = Math.toRadians(player.m_146908_());
        // This uses the firing yaw, not the body yaw the box uses. For a yaw of 0 and a lean of
        // -1, ox = +CAMERA_SHIFT and oz = 0. oy is always downward and scales with |lean|.
        final double ox = -Math.cos(firingYaw) * BelneMex.CAMERA_SHIFT * lean;
        final double oz = -Math.sin(firingYaw) * BelneMex.CAMERA_SHIFT * lean;
        final double oy = -BelneMex.CAMERA_DROP * Math.abs(lean);

        final Vec3 from = proj.m_20182_();
        final Vec3 to = from.m_82520_(ox, oy, oz);
        // nowy punkt musi być osiągalny z dotychczasowego miejsca (bez bloku po drodze)
        final BlockHitResult hit = proj.m_9236_().m_45547_(new ClipContext(from, to,
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, proj));
        Vec3 target = to;
        if (hit.m_6662_() != HitResult.Type.MISS) {
            // A unit direction from the old spawn point toward the new one.
            final Vec3 dir = to.m_82546_(from).m_82541_();
            target = hit.m_82450_().m_82546_(dir.m_82490_(0.05));
        }
        // przy trafieniu w blok start ląduje 0.05 przed nim
        proj.m_6034_(target.f_82479_, target.f_82480_, target.f_82481_);
    }

    @SubscribeEvent
    public static void onStartTracking(final PlayerEvent.StartTracking event) {
        if (event.getTarget() instanceof ServerPlayer target
                && event.getEntity() instanceof ServerPlayer viewer) {
            // Only a non-zero target is sent, because a viewer with no entry already treats the
            // player as 0.
            final int state = TARGET.getOrDefault(target.m_20148_(), 0);
            if (state != 0) {
                LeanNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> viewer),
                        new LeanNetwork.SyncPacket(target.m_19879_(), (byte) state));
            }
        }
    }

    @SubscribeEvent
    public static void onLogout(final PlayerEvent.PlayerLoggedOutEvent event) {
        clear(event.getEntity().m_20148_());
    }

    @SubscribeEvent
    public static void onRespawn(final PlayerEvent.PlayerRespawnEvent event) {
        clear(event.getEntity().m_20148_());
    }

    private static void clear(final UUID id) {
        // All four collections are cleared together so no stale lean or box flag is left behind.
        TARGET.remove(id);
        CURRENT.remove(id);
        EFFECTIVE.remove(id);
        BOX_MODIFIED.remove(id);
    }
}
