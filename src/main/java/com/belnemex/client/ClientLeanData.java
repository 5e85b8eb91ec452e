package com.belnemex.client;

import com.belnemex.BelneMex;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;

/**
 * Kopia po stronie klienta: cele przechyłu wszystkich widocznych graczy
 * (przychodzą od serwera, lokalny gracz — wprost) i ich płynna, interpolowana
 * wartość widoczna między tickami gry.
 */
public final class ClientLeanData {

    /** Mnożnik kierunku przechyłu modelu gracza. */
    public static final float VISUAL_SIGN = 1F;

    /**
     * prev keeps the value from the previous tick so frames can blend between ticks.
     */
    private static final class Entry {
        int target;
        float cur;
        float prev;
    }

    private static final Map<Integer, Entry> ENTRIES = new HashMap<>();

    private ClientLeanData() {
    }

    /** Ustawia cel (synchronizacja serwera / własna pozycja klawisza). */
    public static void setTarget(final int entityId, final int target) {
        Entry e = ENTRIES.get(entityId);
        if (e == null) {
            // A 0 target for an unknown entity creates nothing, because a missing entry already
            // means 0.
            if (target == 0) {
                return;
            }
            e = new Entry();
            ENTRIES.put(entityId, e);
        }
        e.target = target;
    }

    /** Paczka sync — lokalny gracz jest sterowany lokalnie, nie ruszamy go tu. */
    public static void onServerSync(final int entityId, final int state) {
        final Minecraft mc = Minecraft.m_91087_();
        // The server also echoes packets to the sender, and this return keeps that echo from
        // overriding the local key state.
        if (mc.f_91074_ != null && mc.f_91074_.m_19879_() == entityId) {
            return;
        }
        setTarget(entityId, state);
    }

    /** Tick klienta: liniowe zbliżanie wartości do celu {@code -1/0/+1} o {@link BelneMex#STEP_PER_TICK}. */
    public static void tick() {
        for (final Entry e : ENTRIES.values()) {
            e.prev = e.cur;
            e.cur += Mth.m_14036_(e.target - e.cur, -BelneMex.STEP_PER_TICK, BelneMex.STEP_PER_TICK);
        }
        // An entry is only removed once prev is also 0. This lets the last frame still blend down
        // to 0 before the entry disappears.
        ENTRIES.values().removeIf(e -> e.target == 0 && e.cur == 0F && e.prev == 0F);
    }

    /** Wartość widoczna w klatce (interpolowana o partialTick). */
    public static float get(final int entityId, final float partialTick) {
        final Entry e = ENTRIES.get(entityId);
        return e == null ? 0F : Mth.m_14179_(partialTick, e.prev, e.cur);
    }

    public static void clear() {
        ENTRIES.clear();
    }
}
