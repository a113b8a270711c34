/*
 * Checks the curve wrappers and Insets2 against fixed expected values, with doubles compared
 * within 1e-9. Curves are tried on positive and negative inputs. The TransferParams wrappers are
 * checked in pairs where one maps back what another produced. The color space is checked for
 * clamping before the curve. Insets2 is checked for its cached empty value, platform conversion,
 * equality, hash and text.
 */
package app

import android.graphics.Insets
import app.insets.Insets2
import app.wrapper.DelegatingFactory
import app.wrapper.DelegatingFunction
import app.wrapper.DelegatingRefresher
import app.wrapper.DelegatingSupplier
import app.wrapper.ForwardingHandler
import app.wrapper.PowerCurve
import app.wrapper.RgbColorSpace
import app.wrapper.RootCurve
import app.wrapper.TransferParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CurvesAndInsetsTest {

    @Test
    fun curvesAndTheirInverses() {
        assertEquals(9.0, PowerCurve(2.0).value(3.0), 1e-9)
        // Negative input gives 0 for both curves rather than a signed result.
        assertEquals(0.0, PowerCurve(2.0).value(-3.0), 1e-9)
        assertEquals(3.0, RootCurve(2.0).value(9.0), 1e-9)
        assertEquals(0.0, RootCurve(2.0).value(-9.0), 1e-9)

        // With these parameters DelegatingFunction maps 4 back to 2 and DelegatingSupplier maps 5
        // back to 2, undoing DelegatingFactory and DelegatingRefresher on these values.
        val params = TransferParams(2.0, 1.0, 0.0, 0.5, 1.0, 1.0, 0.2)
        assertEquals(4.0, DelegatingFactory(params).value(2.0), 1e-9)
        assertEquals(0.25, DelegatingFactory(params).value(0.5), 1e-9)
        assertEquals(2.0, DelegatingFunction(params).value(4.0), 1e-9)
        assertEquals(0.4, DelegatingFunction(params).value(0.2), 1e-9)
        assertEquals(5.0, DelegatingRefresher(params).value(2.0), 1e-9)
        assertEquals(0.45, DelegatingRefresher(params).value(0.5), 1e-9)
        assertEquals(2.0, DelegatingSupplier(params).value(5.0), 1e-9)
        assertEquals(0.2, DelegatingSupplier(TransferParams(2.0, 1.0, 0.0, 2.0, 0.5, 0.0, 0.2)).value(0.6), 1e-9)
    }

    @Test
    fun colorSpaceClampsBeforeTheCurve() {
        val space = RgbColorSpace(PowerCurve(2.0), 0.0, 1.0)
        // 3 clamps to 1 before squaring, giving 1, while 0.5 lies inside the range and squares to
        // 0.25.
        assertEquals(1.0, ForwardingHandler(space).value(3.0), 1e-9)
        assertEquals(0.25, ForwardingHandler(space).value(0.5), 1e-9)
        assertEquals(0.0, ForwardingHandler(RgbColorSpace(RootCurve(2.0), 0.0, 1.0)).value(-1.0), 1e-9)
    }

    @Test
    fun insetsValues() {
        // All zeros return the shared EMPTY instance, not just an equal one.
        assertSame(Insets2.EMPTY, Insets2.of(0, 0, 0, 0))
        val insets = Insets2.of(1, 2, 3, 4)
        assertEquals(insets, Insets2.fromPlatform(Insets.of(1, 2, 3, 4)))
        assertEquals(Insets.of(1, 2, 3, 4), insets.toPlatform())
        assertNotEquals(insets, Insets2.of(1, 2, 3, 5))
        assertNotEquals(insets, "Insets")
        // Folding h = 31 * h + field over left, top, right and bottom gives 1, 33, 1026 and then
        // 31810.
        assertEquals(31810, insets.hashCode())
        assertEquals("Insets{left=1, top=2, right=3, bottom=4}", insets.toString())
    }
}
