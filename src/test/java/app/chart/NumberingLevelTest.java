/*
 * Tests NumberingLevel. Constructors given only a cursor take successive indexes from it, while
 * the others keep the index, text, start and flags they are given. Outline level, pinning and
 * compatibility are read from the flags or from a visitor.
 */
package app.chart;

import static org.junit.Assert.*;

import org.junit.Test;

public class NumberingLevelTest
{
    @Test
    public void constructorsTakeIndexFromCursorOrKeepWhatIsGiven()
    {
        NodeCursor cursor = new NodeCursor();
        NumberingLevel first = new NumberingLevel(cursor);
        NumberingLevel second = new NumberingLevel(cursor);
        // The two cursor-only levels get indexes 0 then 1, and every constructor form reports
        // level 2.
        assertEquals(0, first.getIndex());
        assertEquals(1, second.getIndex());
        assertEquals(2, first.getLevel());
        
        NumberingLevel given = new NumberingLevel(cursor, 4, "%1.", 3);
        assertEquals(4, given.getIndex());
        assertEquals("%1.", given.text);
        assertEquals(3, given.start);
        assertEquals(2, given.getLevel());
        
        NumberingLevel flagged = new NumberingLevel(cursor, 5, "%2)", 1, 0x0300);
        assertEquals(0x0300, flagged.flags);
        assertSame(cursor, flagged.cursor);
        assertEquals(2, flagged.getLevel());
        assertEquals(-1, flagged.getNoneIndex());
        // setReserved leaves the index at 5.
        flagged.setReserved(9);
        assertEquals(5, flagged.getIndex());
    }
    
    @Test
    public void outlineLevelAndPinnedReadTheirBits()
    {
        // Flags 0x0300 read as outline level 2 and 0x8000 as -1, and isPinned is true for 0x8000
        // but false for 0x7F00.
        assertEquals(2, new NumberingLevel(null, 0, "", 0, 0x0300).getOutlineLevel());
        assertEquals(-1, new NumberingLevel(null, 0, "", 0, 0x8000).getOutlineLevel());
        assertTrue(new NumberingLevel(null, 0, "", 0, 0x8000).isPinned());
        assertFalse(new NumberingLevel(null, 0, "", 0, 0x7F00).isPinned());
    }
    
    @Test
    public void isCompatibleWithAnswersFromTheVisitor()
    {
        NumberingLevel level = new NumberingLevel(null, 1, "", 0, 0);
        NumberingLevel[] seen = new NumberingLevel[1];
        // The visitor is called with the level itself, and its boolean answer is passed back
        // unchanged.
        assertTrue(level.isCompatibleWith(visited -> (seen[0] = visited) != null));
        assertSame(level, seen[0]);
        assertFalse(level.isCompatibleWith(visited -> false));
    }
}
