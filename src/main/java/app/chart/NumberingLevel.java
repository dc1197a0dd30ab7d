/*
 * Represents a numbered level element with type code 11, an index, a start value, text and a flags
 * word, and its level field is set to 2 in every constructor. The cursor-only constructor draws
 * the index from cursor.nextIndex() and leaves text empty and start and flags at 0.
 * getOutlineLevel and isPinned read bit fields from flags.
 */
package app.chart;

public final class NumberingLevel extends DocElement implements IndexedElement, LeveledElement
{
  public int index;
  public int start;
  public int flags;
  public int level;
  public String text = "";

  @Override
  public final int getTypeCode()
  {
    return 11;
  }

  public NumberingLevel(NodeCursor cursor) {
    this(cursor, cursor.nextIndex());
  }

  // The index is taken from the cursor before the base constructor runs.
  private NumberingLevel(NodeCursor cursor, int levelIndex) {
    super(cursor);
    this.level = 2;
    this.index = levelIndex;
  }

  public NumberingLevel(NodeCursor cursor, int levelIndex, String levelText, int levelStart) {
    super(cursor);
    this.level = 2;
    this.index = levelIndex;
    this.text = levelText;
    this.start = levelStart;
    this.flags = 0;
  }

  public NumberingLevel(NodeCursor cursor, int levelIndex, String levelText, int levelStart, int levelFlags)
  {
    super(cursor);
    this.level = 2;

    this.index = levelIndex;
    this.text = levelText;
    this.start = levelStart;
    this.flags = levelFlags;
  }

  @Override
  public final boolean isCompatibleWith(ElementVisitor other) {
    // Passes this element to the visitor and returns what isAccepted makes of the visitor's
    // result.
    return isAccepted(other.visit(this));
  }

  @Override
  @Deprecated
  public final int getNoneIndex()
  {
    return -1;
  }

  @Override
  @Deprecated
  public final int getIndex() {
    return this.index;
  }

  @Override
  @Deprecated
  public final void setIndex(int index) {
    this.index = index;
  }

  @Override
  @Deprecated
  public final void setReserved(int reserved)
  {
  }

  public final int getOutlineLevel()
  {
    // Reads bits 8 to 14 and subtracts one: flags 0x0300 give 2, and flags 0 give -1.
    return ((this.flags & 0x7F00) >> 8) - 1;
  }

  public final boolean isPinned() {
    return (this.flags & 0x8000) != 0;
  }

  @Override
  @Deprecated
  public final int getLevel()
  {
    return this.level;
  }

  @Override
  @Deprecated
  public final void setLevel(int level) {
    this.level = level;
  }
}
