/*
 * Immutable four-edge inset value that converts to and from android.graphics.Insets. Callers build
 * instances through of, which returns the shared EMPTY object for all-zero input. toPlatform
 * rebuilds a platform object through the nested Platform helper, and equals and hashCode compare
 * all four edges by value.
 */
package app.insets;

import android.graphics.Insets;

public final class Insets2 {
    /**
     * Shared all-zero instance that of hands back, so zero insets reuse this one object instead of
     * allocating.
     */
    public static final Insets2 EMPTY = new Insets2(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Insets2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static Insets2 of(int left, int top, int right, int bottom) {
        // The bitwise OR is zero only when every edge is zero; for example (0,0,0,0) yields EMPTY
        // while (0,4,0,0) builds a new object.
        if ((left | top | right | bottom) == 0) {
            return EMPTY;
        } else {
            return new Insets2(left, top, right, bottom);
        }
    }

    public static Insets2 fromPlatform(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toPlatform() {
        return Platform.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null) {
            Class<?> otherClass = o.getClass();
            // Requires an exact class match, so an android.graphics.Insets with the same edges is
            // never equal to this.
            if (Insets2.class == otherClass) {
                Insets2 insets = (Insets2) o;
                if (bottom != insets.bottom) {
                    return false;
                } else if (left != insets.left) {
                    return false;
                } else if (right != insets.right) {
                    return false;
                } else {
                    return top == insets.top;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination in left, top, right, bottom order; int overflow
        // wraps.
        return (((left * 31 + top) * 31 + right) * 31) + bottom;
    }

    @Override
    public final String toString() {
        return
                "Insets{" +
                        "left=" + left +
                        ", top=" + top +
                        ", right=" + right +
                        ", bottom=" + bottom +
                        '}';
    }

    public static final class Platform {
        public static Insets of(int left, int top, int right, int bottom) {
            return Insets.of(left, top, right, bottom);
        }
    }
}
