/*
 * Runs on the mod event bus, on the client only. It registers the two lean key mappings, Z and X
 * by default, both active in game, and replaces the model of every player renderer with a
 * LeanPlayerModel built from the matching model layer. The protected model field is reached by
 * reflection through findField. If that fails for a skin, the error is logged and that renderer
 * keeps its original model.
 */
package com.belnemex.client;

import com.belnemex.BelneMex;
import com.mojang.blaze3d.platform.InputConstants;

import java.lang.reflect.Field;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/** Rejestracja klawiszy i podmiana modelu gracza — szyna modowa. */
@Mod.EventBusSubscriber(modid = BelneMex.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientModEvents {

    private static final String CATEGORY = "key.categories.belnemex";

    /**
     * ClientForgeEvents polls these public mappings every tick, so they only work once onKeys has
     * registered them.
     */
    public static final KeyMapping LEAN_LEFT = new KeyMapping("key.belnemex.left",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_Z, CATEGORY);

    public static final KeyMapping LEAN_RIGHT = new KeyMapping("key.belnemex.right",
            KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_X, CATEGORY);

    private ClientModEvents() {
    }

    @SubscribeEvent
    public static void onKeys(final RegisterKeyMappingsEvent event) {
        event.register(LEAN_LEFT);
        event.register(LEAN_RIGHT);
    }

    @SubscribeEvent
    public static void onAddLayers(final EntityRenderersEvent.AddLayers event) {
        for (final String skin : event.getSkins()) {
            // Renderers of other types are skipped and keep their own model.
            if (!(event.getSkin(skin) instanceof PlayerRenderer playerRenderer)) {
                continue;
            }
            // Only the exact name "slim" picks the slim layer, and every other skin name falls
            // back to the second layer.
            final boolean slim = skin.equals("slim");
            final ModelPart root = event.getEntityModels().m_171103_(
                    slim ? ModelLayers.f_171166_ : ModelLayers.f_171162_);
            // The try sits inside the loop, so a failure for one skin does not stop the others
            // from being replaced.
            try {
                final Field f = findField(LivingEntityRenderer.class,
                        "model", "f_115290_"); // model is protected in LivingEntityRenderer
                f.set(playerRenderer, new LeanPlayerModel(root, slim));
            } catch (final Exception e) {
                BelneMex.LOGGER.error("[BelneMex] Nie udalo sie podmienic modelu gracza ({})", skin, e);
            }
        }
    }

    /**
     * Looks only at fields declared directly on c, not its superclasses. It tries the names in the
     * given order and returns the first match, already made accessible.
     */
    private static Field findField(final Class<?> c, final String... names) throws NoSuchFieldException {
        for (final String name : names) {
            try {
                final Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (final NoSuchFieldException ignored) {
            }
        }
        // The message joins all the names that were tried, for example "model/f_115290_".
        throw new NoSuchFieldException(String.join("/", names));
    }
}
