/*
 * Tests small routing helpers: KeyComparator ordering nodes by key, TextMetrics against the font's
 * own string bounds, the value check of PaintDetailThresholdKey, and DoubleConstant ignoring
 * writes.
 */
package app.graph.routing;

import static org.junit.Assert.*;

import java.awt.Font;
import java.awt.RenderingHints;
import java.awt.font.FontRenderContext;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class HelpersTest
{
    @Test
    public void keyComparatorSortsNullFirstAndKeepsTies()
    {
        Node b = new Node("b"), none = new Node(null), a1 = new Node("a"), a2 = new Node("a");
        List nodes = Arrays.asList(b, a1, none, a2);
        // List.sort is stable, so a1 stays ahead of a2, and the null key sorts first.
        nodes.sort(new KeyComparator(null));
        assertEquals(Arrays.asList(none, a1, a2, b), nodes);
        assertEquals(0, new KeyComparator(null).compare(new Node(null), none));
    }

    @Test
    public void textMetricsMeasureTheString()
    {
        Font font = new Font(Font.DIALOG, Font.PLAIN, 12);
        FontRenderContext frc = new FontRenderContext(null, false, false);
        TextMetrics m = new TextMetrics("Hello", font, frc);
        // The width must equal the font's own string bounds for the same render context.
        assertEquals(font.getStringBounds("Hello", frc).getWidth(), m.width, 0);
        assertTrue(m.ascent > 0 && m.descent > 0);
    }

    @Test
    public void paintDetailThresholdTakesDoublesOnly()
    {
        RenderingHints hints = new RenderingHints(null);
        PaintDetailThresholdKey key = new PaintDetailThresholdKey();
        hints.put(key, Double.valueOf(0.5));
        assertFalse(key.isCompatibleValue(Integer.valueOf(1)));
        try
        {
            // RenderingHints.put throws IllegalArgumentException when the key rejects the value,
            // so the String is refused where a Double was accepted.
            hints.put(key, "0.5");
            fail();
        } catch (IllegalArgumentException expected)
        {
        }
    }

    @Test
    public void doubleConstantIgnoresWrites()
    {
        // ONE keeps 1 after setValue(5).
        DoubleConstant.ONE.setValue(5);
        assertEquals(1, DoubleConstant.ONE.getValue(), 0);
    }
}
