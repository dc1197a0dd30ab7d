/*
 * Holds compatibility options as integer codes mapped to booleans, together with a list of named
 * settings entries. setCompatibilityLevel clears the overrides and the settings list and then
 * rebuilds both from a level from 0 to 7: levels 0 to 2 write overrides through the static flag
 * helpers, and levels 4 to 7 add settings entries. isEnabled resolves a code from the overrides,
 * or from the defaults while no override exists, and the many isFlagN accessors each query one
 * code. copy produces an instance with its own maps and its own settings list.
 */
package app.chart;

import java.util.ArrayList;
import java.util.HashMap;
import ref.BooleanHolder;
import util.ListHelper;
import util.MapLookup;

public class CompatSettings implements Cloneable
{
  /**
   * Stays 0 until a level is set; levels 0 to 7 map to 9, 10, 11, 12, 14, 15, 16 and 17.
   */
  public int compatibilityMode = 0;
  public boolean initialized;
  public CompatSettingList settings = new CompatSettingList(6);

  public HashMap<Integer, Boolean> overrides = new HashMap<>();
  /**
   * Filled by the constructor with codes 67 to 70 set to true.
   */
  public HashMap<Integer, Boolean> defaults = new HashMap<>();

  public static void addDefaultSettings(CompatSettings compat) {
    // The four entries share one namespace string; the compatibilityMode entry starts at "14".
    compat.settings.add(new CompatSetting("compatibilityMode", "http://schemas.microsoft.com/office/word", 
      "14"));
    compat.settings.add(new CompatSetting("overrideTableStyleFontSizeAndJustification", "http://schemas.microsoft.com/office/word", 
      "1"));
    compat.settings.add(new CompatSetting("enableOpenTypeFeatures", "http://schemas.microsoft.com/office/word", 
      "1"));
    compat.settings.add(new CompatSetting("doNotFlipMirrorIndents", "http://schemas.microsoft.com/office/word", 
      "1"));
  }

  public static void enableBaseFlags(CompatSettings compat) {
    // Sets fourteen codes to true, and each call adds an entry to the overrides map.
    compat.setOverride(53, true);
    compat.setOverride(55, true);
    compat.setOverride(61, true);
    compat.setOverride(51, true);
    compat.setOverride(58, true);
    compat.setOverride(62, true);
    compat.setOverride(60, true);
    compat.setOverride(59, true);
    compat.setOverride(64, true);
    compat.setOverride(50, true);
    compat.setOverride(52, true);
    compat.setOverride(54, true);
    compat.setOverride(63, true);
    compat.setOverride(56, true);
  }

  public static void enableExtendedFlags(CompatSettings compat) {
    // Adds eight more codes to the base set, for twenty-two overrides in total.
    enableBaseFlags(compat);
    compat.setOverride(49, true);
    compat.setOverride(48, true);
    compat.setOverride(46, true);
    compat.setOverride(42, true);
    compat.setOverride(43, true);
    compat.setOverride(47, true);
    compat.setOverride(44, true);
    compat.setOverride(57, true);
  }

  public static void applyCompatibilityMode(CompatSettings compat) {
    addDefaultSettings(compat);
    // Changes the entry added just above to "15" and then appends a fifth entry.
    compat.settings.find("compatibilityMode").value = "15";
    compat.settings.add(new CompatSetting("differentiateMultirowTableHeaders", "http://schemas.microsoft.com/office/word", 
      "1"));
  }

  public CompatSettings() {
    defaults.put(67, true);
    defaults.put(68, true);
    defaults.put(69, true);
    defaults.put(70, true);
  }

  // Explicit overrides win; the defaults only apply while no override is set at all.
  public final boolean isEnabled(int optionCode) {
    BooleanHolder value = new BooleanHolder(false, 0);
    // For example, with no overrides isEnabled(67) returns true from the defaults, but after
    // setOverride(50, true) it returns false, because the defaults are no longer consulted.
    boolean foundInOverrides = MapLookup.tryGet(overrides, optionCode, value);
    if (foundInOverrides) {
      return value.value;
    }

    boolean foundInDefaults = (overrides.size() == 0) && (MapLookup.tryGet(defaults, optionCode, value));
    if (foundInDefaults) {
      return value.value;
    }

    return false;
  }

  public final void setOverride(int optionCode, boolean enabled)
  {
    overrides.put(optionCode, enabled);
  }

  public void setCompatibilityLevel(int level) {
    // Both are cleared before the switch, so an unsupported level throws with them already empty
    // and leaves initialized unchanged.
    overrides.clear();
    settings.clear();
    switch (level) {
    case 0:
      compatibilityMode = 9;
      enableExtendedFlags(this);
      break;
    case 1:
      compatibilityMode = 10;
      // Level 1 equals level 2 plus codes 49 and 48, which are two of the eight codes that level 0
      // adds.
      enableBaseFlags(this);
      setOverride(49, true);
      setOverride(48, true);
      break;
    case 2:
      compatibilityMode = 11;
      enableBaseFlags(this);
      break;
    case 3:
      compatibilityMode = 12;
      // Levels 3 to 7 set no overrides, so codes 67 to 70 resolve true from the defaults, while
      // levels 0 to 2 turn the defaults off.
      break;
    case 4:
      compatibilityMode = 14;
      // Level 4 adds only the settings entries, not overrides.
      addDefaultSettings(this);
      break;
    case 5:
      compatibilityMode = 15;
      applyCompatibilityMode(this);
      break;
    case 6:
      compatibilityMode = 16;
      applyCompatibilityMode(this);
      break;
    case 7:
      compatibilityMode = 17;
      applyCompatibilityMode(this);
      break;
    default:
      throw new UnsupportedOperationException("Please report exception.");
    }

    initialized = true;
  }

  public boolean isFlag62()
  {
    return isEnabled(62);
  }

  public boolean isFlag66() {
    return isEnabled(66);
  }

  public boolean isFlag46() {
    return isEnabled(46);
  }

  public boolean isFlag14() {
    return isEnabled(14);
  }

  public boolean isFlag33() {
    return isEnabled(33);
  }

  public boolean isFlag57() {
    return isEnabled(57);
  }

  public boolean isFlag36() {
    return isEnabled(36);
  }

  public boolean isFlag52() {
    return isEnabled(52);
  }

  public boolean isFlag49() {
    return isEnabled(49);
  }

  public boolean isFlag63() {
    return isEnabled(63);
  }

  public boolean isFlag39() {
    return isEnabled(39);
  }

  public boolean isFlag65() {
    return isEnabled(65);
  }

  public boolean isFlag40() {
    return isEnabled(40);
  }

  public boolean isFlag25() {
    return isEnabled(25);
  }

  public boolean isFlag21() {
    return isEnabled(21);
  }

  public boolean isFlag50() {
    return isEnabled(50);
  }

  public boolean isFlag31() {
    return isEnabled(31);
  }

  public boolean isFlag5() {
    return isEnabled(5);
  }

  public boolean isFlag27() {
    return isEnabled(27);
  }

  public boolean isFlag19() {
    return isEnabled(19);
  }

  public boolean isFlag8() {
    return isEnabled(8);
  }

  public boolean isFlag1() {
    return isEnabled(1);
  }

  public boolean isFlag48() {
    return isEnabled(48);
  }

  public boolean isFlag0() {
    return isEnabled(0);
  }

  public boolean isFlag18() {
    return isEnabled(18);
  }

  public boolean isFlag41() {
    return isEnabled(41);
  }

  public boolean isFlag4() {
    return isEnabled(4);
  }

  public boolean isFlag44() {
    return isEnabled(44);
  }

  public boolean isFlag30() {
    return isEnabled(30);
  }

  public boolean isFlag32() {
    return isEnabled(32);
  }

  public boolean isFlag29() {
    return isEnabled(29);
  }

  public boolean isFlag10() {
    return isEnabled(10);
  }

  public boolean isFlag3() {
    return isEnabled(3);
  }

  public boolean isFlag20() {
    return isEnabled(20);
  }

  public boolean isFlag17() {
    return isEnabled(17);
  }

  public boolean isFlag59() {
    return isEnabled(59);
  }

  public final boolean isVersion15OrLater() {
    // True for levels 5, 6 and 7, and false before any level is set.
    return compatibilityMode >= 15;
  }

  public boolean isFlag24() {
    return isEnabled(24);
  }

  public boolean isFlag35() {
    return isEnabled(35);
  }

  public boolean isFlag38() {
    return isEnabled(38);
  }

  public boolean isFlag53() {
    return isEnabled(53);
  }

  public boolean isFlag45() {
    return isEnabled(45);
  }

  public boolean isFlag37() {
    return isEnabled(37);
  }

  public boolean isFlag56() {
    return isEnabled(56);
  }

  public boolean isFlag15() {
    return isEnabled(15);
  }

  public boolean isFlag64() {
    return isEnabled(64);
  }

  public boolean isFlag6() {
    return isEnabled(6);
  }

  public boolean isFlag58() {
    return isEnabled(58);
  }

  public boolean isFlag55() {
    return isEnabled(55);
  }

  public boolean isFlag61() {
    return isEnabled(61);
  }

  public boolean isFlag42() {
    return isEnabled(42);
  }

  public boolean isFlag13() {
    return isEnabled(13);
  }

  public boolean isFlag28() {
    return isEnabled(28);
  }

  public boolean isFlag2() {
    return isEnabled(2);
  }

  public boolean isFlag12() {
    return isEnabled(12);
  }

  public boolean isFlag16() {
    return isEnabled(16);
  }

  public boolean isFlag43() {
    return isEnabled(43);
  }

  public boolean isFlag54() {
    return isEnabled(54);
  }

  public boolean isFlag7() {
    return isEnabled(7);
  }

  public boolean isFlag26() {
    return isEnabled(26);
  }

  public boolean isFlag22() {
    return isEnabled(22);
  }

  public boolean isFlag47() {
    return isEnabled(47);
  }

  public boolean isFlag11() {
    return isEnabled(11);
  }

  public boolean isFlag34() {
    return isEnabled(34);
  }

  public boolean isFlag9() {
    return isEnabled(9);
  }

  public boolean isFlag51() {
    return isEnabled(51);
  }

  public boolean isFlag23() {
    return isEnabled(23);
  }

  public boolean isFlag60() {
    return isEnabled(60);
  }

  // Clone with its own option maps and a deep copy of the settings list.
  public final CompatSettings copy()
  {
    CompatSettings compat = null;
    try {
      // Cloneable is implemented, so the catch cannot run. The clone copies field references, so
      // overrides and defaults get maps of their own.
      compat = (CompatSettings)clone();
      compat.overrides = new HashMap<>(overrides);
      compat.defaults = new HashMap<>(defaults);
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }

    CompatSettingList newSettings = new CompatSettingList(6);
    // The copy's list is filled in the original order with the result of each entry's copy(), so
    // it does not share the original's list object.
    for (CompatSetting setting : (ArrayList<CompatSetting>)(ArrayList)settings.items) {
      ListHelper.append(newSettings.items, setting.copy());
    }
    // compatibilityMode and initialized come across through clone unchanged.
    compat.settings = newSettings;
    return compat;
  }
}
