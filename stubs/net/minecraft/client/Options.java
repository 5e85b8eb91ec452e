// Stand-in: Minecraft.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {

    /**
     * A growable list here, where the game's Options holds an array.
     */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() { return cameraType; }

    public void press(final int key, final boolean down) {
        for (final KeyMapping mapping : keyMappings) {
            if (mapping.key == key) {
                mapping.down = down;
            }
        }
    }
}
