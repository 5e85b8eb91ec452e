// Stand-in: Forge.
package net.minecraftforge.client.settings;

public enum KeyConflictContext {
    /**
     * Only IN_GAME here; Forge's enum also has UNIVERSAL and GUI.
     */
    IN_GAME
}
