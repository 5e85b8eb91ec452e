// Stand-in: Minecraft.
package net.minecraft.world.phys;

import java.util.Locale;

public class Vec3 {

    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(final double x, final double y, final double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3 m_82520_(final double x, final double y, final double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    public Vec3 m_82546_(final Vec3 other) { return m_82520_(-other.f_82479_, -other.f_82480_, -other.f_82481_); }

    public Vec3 m_82541_() {
        final double length = Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
        return length < 1.0E-4 ? new Vec3(0, 0, 0) : m_82490_(1.0 / length);
    }

    public Vec3 m_82490_(final double factor) {
        return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
    }

    /**
     * Rounds to three decimals, while the game's Vec3 prints full doubles; the test's string
     * comparisons depend on this format.
     */
    @Override
    public String toString() { return String.format(Locale.ROOT, "(%.3f, %.3f, %.3f)", f_82479_, f_82480_, f_82481_); }
}
