// Stand-in: Minecraft.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level {

    public final List<Player> players = new ArrayList<>();
    private final List<AABB> blocks = new ArrayList<>();
    private final boolean clientSide;

    public Level(final boolean clientSide) { this.clientSide = clientSide; }
    public boolean m_5776_() { return clientSide; }

    public void setBlock(final int x, final int y, final int z) { blocks.add(new AABB(x, y, z, x + 1, y + 1, z + 1)); }
    /**
     * Only boxes from setBlock are tested; Minecraft also checks entities and the world border.
     */
    public boolean m_45756_(final Entity entity, final AABB box) { return blocks.stream().noneMatch(box::intersects); }

    public BlockHitResult m_45547_(final ClipContext ctx) {
        final Vec3 d = ctx.to.m_82546_(ctx.from);
        final double t = blocks.stream().mapToDouble(b -> b.clip(ctx.from, d)).min().orElse(Double.POSITIVE_INFINITY);
        return t > 1.0 ? new BlockHitResult(ctx.to, true) : new BlockHitResult(ctx.from.m_82520_(
                d.f_82479_ * t, d.f_82480_ * t, d.f_82481_ * t), false);
    }
}
