// Stand-in: Minecraft.
package net.minecraft.world.phys;

public class AABB {

    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    public AABB(final double x1, final double y1, final double z1, final double x2, final double y2, final double z2) {
        // Corners are kept as given; Minecraft's AABB sorts each axis so min is below max.
        this.f_82288_ = x1;
        this.f_82289_ = y1;
        this.f_82290_ = z1;
        this.f_82291_ = x2;
        this.f_82292_ = y2;
        this.f_82293_ = z2;
    }

    public double m_82376_() { return f_82292_ - f_82289_; }

    public AABB m_82386_(final double dx, final double dy, final double dz) {
        return new AABB(f_82288_ + dx, f_82289_ + dy, f_82290_ + dz, f_82291_ + dx, f_82292_ + dy, f_82293_ + dz);
    }

    public AABB m_82367_(final AABB other) {
        return new AABB(Math.min(f_82288_, other.f_82288_), Math.min(f_82289_, other.f_82289_),
                Math.min(f_82290_, other.f_82290_), Math.max(f_82291_, other.f_82291_),
                Math.max(f_82292_, other.f_82292_), Math.max(f_82293_, other.f_82293_));
    }

    public boolean intersects(final AABB other) {
        return f_82288_ < other.f_82291_ && f_82291_ > other.f_82288_ && f_82289_ < other.f_82292_
                && f_82292_ > other.f_82289_ && f_82290_ < other.f_82293_ && f_82293_ > other.f_82290_;
    }

    /** Ułamek t promienia from + t * d na wejściu w skrzynię albo nieskończoność. */
    public double clip(final Vec3 from, final Vec3 d) {
        // Takes a direction and returns a fraction, where Minecraft's clip takes an end point and
        // returns an Optional hit point.
        final double[] start = {from.f_82479_, from.f_82480_, from.f_82481_};
        final double[] dir = {d.f_82479_, d.f_82480_, d.f_82481_};
        final double[] min = {f_82288_, f_82289_, f_82290_};
        final double[] max = {f_82291_, f_82292_, f_82293_};
        double enter = 0.0;
        double exit = 1.0;
        for (int i = 0; i < 3; i++) {
            final double a = (min[i] - start[i]) / dir[i];
            final double b = (max[i] - start[i]) / dir[i];
            enter = Math.max(enter, Math.min(a, b));
            exit = Math.min(exit, Math.max(a, b));
        }
        return enter <= exit ? enter : Double.POSITIVE_INFINITY;
    }

    @Override
    public String toString() {
        return String.format("[%.3f %.3f %.3f .. %.3f %.3f %.3f]",
                f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_);
    }
}
