/*
 * Lays out a composite box made of a label box, a bar box and an operator connector that carries
 * an upper and a lower box. Children passed to addChild are routed by element kind into the label,
 * upper or lower box, while the constructor adds the three top-level parts through the base class.
 * layoutContents measures the upper and lower boxes and may scale them. It then sets the
 * connector's baseline or shift depending on which of the two boxes is empty, measures the
 * connector and hands off to the base layout. The spacing and height helpers scale font metrics by
 * the script scale fixed at construction.
 */
package app.chart;

import util.FloatCompare;

public final class AxisLabelLayout extends LayoutBox
{
  public OperatorBox connector;
  public LayoutBox upperBox;
  public LayoutBox lowerBox;
  public LayoutBox barBox;
  public LayoutBox labelBox;
  /**
   * Read once from the metrics in the constructor; scale feeds getSpacing and getHeight, and both
   * values go to applyScale on the upper and lower boxes.
   */
  public float scale;
  public float offset;

  public AxisLabelLayout(LayoutContext context, LayoutNode cursor)
  {
    super(context, cursor);
    int type = cursor.element.getKind();
    // Kind 26 adds the connector ahead of the label and bar boxes.
    boolean reverseOrder = type == 26;

    this.labelBox = new LayoutBox(context, cursor);
    this.barBox = new LayoutBox(context, cursor);
    this.connector = new OperatorBox(context, cursor);
    this.upperBox = new LayoutBox(context, cursor);
    this.lowerBox = new LayoutBox(context, cursor);
    this.connector.attach(this.lowerBox, 2);
    this.connector.attach(this.upperBox, 2);
    this.scale = LayoutUtils.scriptScale(getMetrics());
    this.offset = LayoutUtils.scriptOffset(getMetrics());
    if (reverseOrder) {
      // Uses super.addChild directly because the overridden addChild would route the box into the
      // label, upper or lower box instead of adding it to this box.
      super.addChild(this.connector);
    }
    super.addChild(this.labelBox);
    super.addChild(this.barBox);
    if (!reverseOrder)
      super.addChild(this.connector); 
  }

  @Override
  public final void applyLayout()
  {
    super.applyLayout();
    // The third padding value grows with font size: a font size of 20 gives 0.2.
    LayoutUtils.setPadding(this, 0.0F, 0.0F, getFontSize() * 0.01F, 0.0F);

    int mode = context.settings.getLayoutMode();
    // Only layout mode 0 sets margins and the baseline; with a font size of 20 the margin is 1.5,
    // so the baseline is the ascent plus 1.5.
    if (mode == 0) {
      LayoutUtils.setMargins(this, 0.0F, getMargin());
      baseline = getAscent() + getMargin();
    }
  }

  // Kinds 24 and 25 go to the upper and lower boxes, everything else to the label.
  @Override
  public final void addChild(LayoutBox box)
  {
    int type = box.node.element.getKind();
    LayoutBox target = this.labelBox;
    if (type == 24) {
      target = this.upperBox;
    } else if (type == 25) {
      target = this.lowerBox;
    }
    target.addChild(box);
  }

  public final boolean isOverflowing() {
    // True when the label box is shorter than one line height of this box's metrics; several
    // offsets below switch on it.
    return this.labelBox.bounds.height < getMetrics().getLineHeight();
  }

  public final boolean isLabelOnSide() {
    // Display-mode nodes test a wider set of kinds (12, 11, 24, 25) than other nodes (24, 25).
    return NodeTraits.isDisplayMode(node) ? hasChildOfType(12, 11, 24, 25) : hasChildOfType(24, 25);
  }

  @Override
  public final void layoutContents() {
    // The upper and lower boxes are measured first because their heights and ascents drive every
    // branch below.
    this.upperBox.measure();
    this.lowerBox.measure();

    int mode = context.settings.getLayoutMode();
    if (mode == 0) {
      positionChild(this.barBox, getMetrics().getLineHeight() - getMargin(), getMetrics().getCapHeight() / 2.0F + getMetrics().getAxisHeight() - getMargin());
    }

    this.labelBox.measure();

    // Scaling happens after measuring, so the emptiness checks below see the scaled heights.
    if (isLabelOnSide()) {
      this.upperBox.applyScale(this.offset, this.scale);
      this.lowerBox.applyScale(this.offset, this.scale);
    }

    boolean isLowerEmpty = FloatCompare.isZero(this.lowerBox.bounds.height);
    boolean isUpperEmpty = FloatCompare.isZero(this.upperBox.bounds.height);
    float pos;
    // Three cases: only the lower box has height, only the upper box has height, or the else
    // branch, which covers both present and both empty.
    if ((isUpperEmpty) && (!isLowerEmpty)) {
      // With a lower line height of 20 and a scale of 0.7, the cutoff is 14.
      float cutoff = this.lowerBox.getMetrics().getLineHeight() * this.scale;
      if (this.lowerBox.bounds.height > cutoff) {
        float lowerBoxBottom = this.lowerBox.bounds.height - this.lowerBox.getAscent();
        float labelBottom = this.labelBox.bounds.height - this.labelBox.getAscent();
        if (lowerBoxBottom > labelBottom) {
          pos = 0.138F * getFontSize();
          this.connector.baseline = (this.lowerBox.bounds.height - pos);
          this.connector.measure();
          // This early return skips the shared tail, so it repeats the connector measure and the
          // base layout itself.
          super.layoutContents();
          return;
        }
      }

      if (!isLabelOnSide()) {
        pos = this.lowerBox.getAscent() + getHeight() / 2.0F + getSpacing();
        this.connector.baseline = pos;
      } else {
        // A kind-11 child adds 0.045 of the font size to the lower offset, which is 0.9 at size
        // 20.
        boolean hasKind11Child = findChildOfType(11) != null;
        float extraOffset = hasKind11Child ? 0.045F : 0.0F;
        extraOffset *= getFontSize();
        float lowerOffset = extraOffset + getBoxOffset(this.lowerBox);
        float labelOffset = isOverflowing() ? getHeight() / 2.0F : this.labelBox.getAscent() + getSpacing() / 2.0F;

        pos = this.lowerBox.getAscent() - lowerOffset + labelOffset;
        this.connector.baseline = pos;
      }
    } else if ((isLowerEmpty) && (!isUpperEmpty)) {
      this.connector.baseline = this.labelBox.getAscent();
      // An upper box taller than both half the cap height and the label ascent resets the baseline
      // to 0 and leaves the shift untouched.
      if (this.upperBox.getAscent() > Math.max(getMetrics().getCapHeight() / 2.0F, this.labelBox.getAscent())) {
        this.connector.baseline = 0.0F;
      } else if (!isLabelOnSide()) {
        this.connector.shift = (this.labelBox.bounds.height / 2.0F);
      } else {
        float adjustment = 0.0F;
        // The adjustment applies only when the upper ascent lies strictly between 0.5 and 0.875 of
        // getHeight, for example between 5 and 8.75 when getHeight is 10.
        boolean isAboveMiddle = this.upperBox.getAscent() > 0.5F * getHeight();
        if (isAboveMiddle && FloatCompare.isLess(this.upperBox.getAscent(), getHeight() * 0.875F))
        {
          adjustment = isOverflowing() ? getSpacing() / 2.0F : getSpacing() / 4.0F;
        }

        float line = this.upperBox.getAscent() + getHeight() / 2.0F + getSpacing() / 2.0F - adjustment - getMetrics().getDescent();
        this.connector.shift = isOverflowing() ? this.labelBox.getAscent() + getMetrics().getCapHeight() / 2.0F - line + getSpacing() / 4.0F : this.labelBox.bounds.height - line;
      }
    }
    else {
      if (this.upperBox.getAscent() > Math.max(getMetrics().getCapHeight() / 2.0F, this.labelBox.getAscent())) {
        this.connector.shift = getFontSize() * 0.11F;
        pos = this.lowerBox.bounds.height;
      } else {
        float lowerMargin = getBoxOffset(this.lowerBox);
        float upperMargin = getBoxOffset(this.upperBox);
        float lineBottom = this.lowerBox.getAscent() + getSpacing() / 2.0F - lowerMargin;
        float lineTop = this.upperBox.getAscent() + getHeight() / 2.0F;
        float shift = isOverflowing() ? getMetrics().getCapHeight() / 2.0F + getMetrics().getDescent() - lineTop : this.labelBox.bounds.height - this.lowerBox.bounds.height + lineBottom - lineTop + getHeight() / 4.0F + upperMargin;

        // The shift is floored at 0.0655 of the font size, which is 1.31 at size 20.
        this.connector.shift = Math.max(shift, getFontSize() * 0.0655F);
        pos = isOverflowing() ? this.lowerBox.bounds.height : this.labelBox.getAscent() + lineBottom;
      }

      // Both sub-branches set pos, so the baseline is always assigned here.
      this.connector.baseline = pos;
    }

    // The connector is measured only after its baseline and shift are set, and then the base class
    // places the children.
    this.connector.measure();
    super.layoutContents();
  }

  public final float getBoxOffset(LayoutBox box) {
    // Returns 0.03 of the font size when the box ascent lies strictly between a quarter of
    // getHeight and getHeight, and 0 otherwise. For example, getHeight 8, ascent 4 and font size
    // 20 give 0.6.
    float factor = box.getAscent() < getHeight() ? (box.getAscent() > getHeight() / 4.0F ? 0.03F : 0.0F) : 0.0F;

    return getFontSize() * factor;
  }

  public final float getMargin()
  {
    return getFontSize() * 0.075F;
  }

  public final float getSpacing() {
    return getMetrics().getDescent() * this.scale;
  }

  /**
   * This is the scaled cap height of the metrics, not the height of the box.
   */
  public final float getHeight() {
    return getMetrics().getCapHeight() * this.scale;
  }
}
