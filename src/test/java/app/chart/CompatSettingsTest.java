/*
 * Checks CompatSettings. Each compatibility level from 0 to 7 sets a mode number, a number of
 * override flags and a list of named settings, and repeating a level adds nothing. An out-of-range
 * level throws. Overrides take precedence over the level's defaults, and copy produces an
 * independent settings list.
 */
package app.chart;

import static org.junit.Assert.*;

import org.junit.Test;

public class CompatSettingsTest
{
    @Test
    public void levelsSetModeOverridesAndSettings()
    {
        // Entry i holds the expected mode, override count and setting count for level i; levels 0
        // to 2 use overrides only, and levels 4 to 7 use named settings only.
        int[] modes = {9, 10, 11, 12, 14, 15, 16, 17};
        int[] overrides = {22, 16, 14, 0, 0, 0, 0, 0};
        int[] settings = {0, 0, 0, 0, 4, 5, 5, 5};
        CompatSettings compat = new CompatSettings();
        
        for (int level = 0; level < 8; level++)
        {
            compat.setCompatibilityLevel(level);
            // Calling the same level twice gives the same counts, so each call rebuilds the lists
            // instead of appending to them.
            compat.setCompatibilityLevel(level);
            assertEquals(modes[level], compat.compatibilityMode);
            assertEquals(overrides[level], compat.overrides.size());
            assertEquals(settings[level], compat.settings.getCount());
        }
        
        assertTrue(compat.initialized);
        assertEquals("15", compat.settings.find("compatibilityMode").value);
        assertEquals("1", compat.settings.find("differentiateMultirowTableHeaders").value);
        // Dropping from level 7 to 4 rewrites compatibilityMode to 14 and removes
        // differentiateMultirowTableHeaders.
        compat.setCompatibilityLevel(4);
        assertEquals("14", compat.settings.find("compatibilityMode").value);
        assertEquals("1", compat.settings.find("doNotFlipMirrorIndents").value);
        assertNull(compat.settings.find("differentiateMultirowTableHeaders"));
        
        // Level 0 first fills 22 overrides, so the empty lists seen in the catch show that both
        // are cleared before level 8 is rejected.
        compat.setCompatibilityLevel(0);
        try
        {
            compat.setCompatibilityLevel(8);
            fail();
        }
        catch (UnsupportedOperationException e)
        {
            assertTrue(compat.overrides.isEmpty());
            assertEquals(0, compat.settings.getCount());
        }
    }
    
    @Test
    public void overridesWinAndDefaultsCountOnlyWithoutOverrides()
    {
        CompatSettings compat = new CompatSettings();
        compat.setCompatibilityLevel(3);
        // Level 3 has no overrides, so flag 67 comes from the level's default.
        assertTrue(compat.isEnabled(67));
        assertFalse(compat.isFlag62());
        
        compat.setCompatibilityLevel(2);
        assertTrue(compat.isFlag62());
        assertFalse(compat.isFlag49());
        assertFalse(compat.isEnabled(67));
        // setOverride replaces the value that level 2 gave flag 62.
        compat.setOverride(62, false);
        assertFalse(compat.isFlag62());
        
        compat.setCompatibilityLevel(1);
        assertTrue(compat.isFlag49());
        assertFalse(compat.isFlag46());
        // isVersion15OrLater is false at level 1 (mode 10) and true at level 6 (mode 16).
        assertFalse(compat.isVersion15OrLater());
        compat.setCompatibilityLevel(6);
        assertTrue(compat.isVersion15OrLater());
    }
    
    @Test
    public void copyHasItsOwnSettingsList()
    {
        CompatSettings compat = new CompatSettings();
        compat.setCompatibilityLevel(5);
        CompatSettings copy = compat.copy();
        assertEquals(15, copy.compatibilityMode);
        assertEquals(5, copy.settings.getCount());
        CompatSetting source = compat.settings.find("compatibilityMode");
        CompatSetting copied = copy.settings.find("compatibilityMode");
        assertNotSame(source, copied);
        assertEquals(source.value, copied.value);
        assertEquals(source.namespace, copied.namespace);
        
        copy.settings.clear();
        assertEquals(5, compat.settings.getCount());
        
        // Changing the copy to level 0 fills only the copy's overrides; the original keeps none
        // and still has flag 67 enabled.
        copy.setCompatibilityLevel(0);
        assertTrue(compat.overrides.isEmpty());
        assertTrue(compat.isEnabled(67));
        assertEquals(22, copy.overrides.size());
    }
}
