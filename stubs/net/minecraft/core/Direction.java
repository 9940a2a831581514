// Stand-in for the host's Direction: the six faces of a block and their offsets.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** The horizontal directions in clockwise order, seen from above. */
    private static final List<Direction> CLOCKWISE = List.of(NORTH, EAST, SOUTH, WEST);

    final int x, y, z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Direction getOpposite() {
        return values()[ordinal() ^ 1];
    }

    public Direction getClockWise() {
        return turn(1);
    }

    public Direction getCounterClockWise() {
        return turn(3);
    }

    private Direction turn(int quarters) {
        int index = CLOCKWISE.indexOf(this);
        if (index < 0) throw new IllegalStateException("Only horizontal directions turn");
        return CLOCKWISE.get((index + quarters) % 4);
    }

    public Axis getAxis() {
        return x != 0 ? Axis.X : y != 0 ? Axis.Y : Axis.Z;
    }

    public enum Axis {
        X, Y, Z;

        public boolean isHorizontal() {
            return this != Y;
        }
    }

    public enum Plane implements Iterable<Direction> {
        /**
         * Only HORIZONTAL exists here; Minecraft's Plane also has VERTICAL.
         */
        HORIZONTAL;

        @Override
        public Iterator<Direction> iterator() {
            return CLOCKWISE.iterator();
        }
    }
}
