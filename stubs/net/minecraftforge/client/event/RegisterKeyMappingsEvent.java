// Stand-in: Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;

public class RegisterKeyMappingsEvent {

    private final Options options;

    public RegisterKeyMappingsEvent(final Options options) { this.options = options; }
    public void register(final KeyMapping key) { options.keyMappings.add(key); }
}
