package com.belnemex;

import com.mojang.logging.LogUtils;

import net.minecraftforge.fml.common.Mod;

import org.slf4j.Logger;

/**
 * BelneMex — przechylanie się w bok klawiszami.
 *
 * <p>Klient wysyła stan klawiszy, serwer ustala cel przechyłu, podmienia AABB
 * gracza i przesuwa start pocisków {@code tacz}; klienci przechylają model
 * gracza i kamerę pierwszoosobową.</p>
 */
@Mod(BelneMex.MODID)
public class BelneMex {

    public static final String MODID = "belnemex";
    public static final Logger LOGGER = LogUtils.getLogger();

    /** Maksymalny kąt przechyłu (stopnie). */
    public static final float MAX_ANGLE_DEG = 30F;

    /** Prędkość wychylania/powrotu przechyłu (ułamek pełnego przechyłu na tick). */
    public static final float STEP_PER_TICK = 0.2F;

    /** O ile kamera przesuwa się na bok w pełnym przechyle (bloki). */
    public static final double CAMERA_SHIFT = 0.35;

    /** O ile kamera obniża się w pełnym przechyle (bloki). */
    public static final double CAMERA_DROP = 0.1;

    public BelneMex() {
        LeanNetwork.register();
    }
}
