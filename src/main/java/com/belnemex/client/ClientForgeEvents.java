/*
 * Drives the local player's lean on the client. At the end of each tick it reads the two lean
 * keys, sends the server a packet only when the result changes, hands the same value straight to
 * ClientLeanData and advances its animation. During camera setup in first person it adds roll and
 * shifts the view according to the interpolated lean. lastSent and lastPlayer carry over between
 * ticks and are reset when there is no player or level. The camera shift goes through a reflected
 * Camera method that is looked up once and switched off for good after its first failure.
 */
package com.belnemex.client;

import com.belnemex.LeanManager;
import com.belnemex.BelneMex;
import com.belnemex.LeanNetwork;

import java.lang.reflect.Method;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Wejście po stronie klienta: ticking stanu, wysyłka klawiszy oraz przechył
 * i przesunięcie kamery w widoku pierwszoosobowym.
 */
@Mod.EventBusSubscriber(modid = BelneMex.MODID, value = Dist.CLIENT)
public final class ClientForgeEvents {

    /** Obrót kamery (roll) w stopniach przy pełnym przechyle. */
    private static final float CAMERA_ROLL_DEG = 12F;

    /**
     * Starting at 0 means nothing is sent until a key actually changes the state.
     */
    private static int lastSent = 0;
    /**
     * Compared by reference, so a different player object resets lastSent even if the old one
     * still existed.
     */
    private static Player lastPlayer = null;
    /**
     * Found on the first camera event and cached for later calls.
     */
    private static Method cameraMove;
    /**
     * Once set, moveCamera returns at once, so the error is logged only once and no lookup is
     * retried.
     */
    private static boolean cameraMoveFailed = false;

    private ClientForgeEvents() {
    }

    @SubscribeEvent
    public static void onClientTick(final TickEvent.ClientTickEvent event) {
        // The event fires in both phases, and keeping only END makes the work run once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        final Minecraft mc = Minecraft.m_91087_();
        // Without a player or level, all lean data is cleared and the counters reset, so the next
        // player starts from a clean state.
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            ClientLeanData.clear();
            lastSent = 0;
            lastPlayer = null;
            return;
        }
        if (mc.f_91074_ != lastPlayer) {
            lastPlayer = mc.f_91074_;
            // The reset lets a key already held by the new player be sent again, since the new
            // state then differs from 0.
            lastSent = 0;
        }

        // Left gives -1 and right gives +1, so both held add up to 0 and cancel out.
        int state = 0;
        if (ClientModEvents.LEAN_LEFT.m_90857_()) {
            state--;
        }
        if (ClientModEvents.LEAN_RIGHT.m_90857_()) {
            state++;
        }
        // canLean overrides the keys, so a blocked player sends 0 and also shows no lean locally.
        if (!LeanManager.canLean(mc.f_91074_)) {
            state = 0; // gracz nie może się teraz przechylić
        }
        // Sending only on change: holding left for 20 ticks sends one packet with -1, and
        // releasing it sends one packet with 0.
        if (state != lastSent) {
            lastSent = state;
            LeanNetwork.CHANNEL.sendToServer(new LeanNetwork.InputPacket((byte) state));
        }
        // lokalny gracz → zgodnie z wysłanym state, bez opóźnienia przez sieć
        ClientLeanData.setTarget(mc.f_91074_.m_19879_(), state);
        // Ticked after the target is set, so the key change made in this same tick already takes
        // effect.
        ClientLeanData.tick();
    }

    @SubscribeEvent
    public static void onCamera(final ViewportEvent.ComputeCameraAngles event) {
        final Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || !mc.f_91066_.m_92176_().m_90612_()) {
            return; // tylko widok pierwszoosobowy
        }
        final float lean = ClientLeanData.get(mc.f_91074_.m_19879_(), (float) event.getPartialTick());
        // Below 0.001 the view is left alone, so a player who is not leaning gets no roll or
        // shift.
        if (Math.abs(lean) < 0.001F) {
            return;
        }
        // obrót kamery wokół osi patrzenia oraz przesunięcie w bok i w dół
        event.setRoll(event.getRoll() + lean * CAMERA_ROLL_DEG);
        // Arguments are forward, up and left. For lean 0.5 the roll grows by 6 degrees, the camera
        // drops by 0.5 times CAMERA_DROP, and it shifts by -0.5 times CAMERA_SHIFT, so the drop
        // ignores direction while the shift follows its sign.
        moveCamera(event.getCamera(),
                0.0,
                -Math.abs(lean) * BelneMex.CAMERA_DROP,
                -lean * BelneMex.CAMERA_SHIFT);
    }

    /** Przesunięcie kamery przez refleksję; przy błędzie zostaje sam przechył. */
    private static void moveCamera(final Camera cam, final double forward, final double up, final double left) {
        if (cameraMoveFailed) {
            return;
        }
        try {
            if (cameraMove == null) {
                // The names are tried in order and the first one found is kept.
                for (String name : new String[] {"move", "m_90568_"}) {
                    try {
                        cameraMove = Camera.class.getDeclaredMethod(name, double.class, double.class, double.class);
                        cameraMove.setAccessible(true);
                        break;
                    } catch (NoSuchMethodException ignored) {
                    }
                }
                if (cameraMove == null) {
                    // Throwing here sends the no-method case into the outer catch, which switches
                    // the shift off.
                    throw new NoSuchMethodException("Camera.move");
                }
            }
            cameraMove.invoke(cam, forward, up, left);
        } catch (Exception e) {
            // Any failure, whether from the lookup or from invoke, leaves only the roll for the
            // rest of the session.
            cameraMoveFailed = true;
            BelneMex.LOGGER.error("[BelneMex] Nie mozna przesunac kamery (zostaje sam przechyl)", e);
        }
    }
}
