package ss.anoop.awesometextinputlayout;

public final class R {
  private R() {}

  public static final class attr {
    /**
     * The value of the label in it's final translation position
     */
    public static final int animatedTextSize = 0x7f04002b;
    /**
     * Duration of translation animation
     */
    public static final int animationDuration = 0x7f04002c;
    /**
     * Border color of the edit text
     */
    public static final int borderColor = 0x7f040052;
    /**
     * Border width of the edit text
     */
    public static final int borderWidth = 0x7f040053;
    /**
     * Radius of the corner
     */
    public static final int cornerRadius = 0x7f0400e2;

    private attr() {}
  }

  public static final class styleable {
    public static final int AwesomeTextInputLayout_animatedTextSize = 0;

    public static final int AwesomeTextInputLayout_animationDuration = 1;

    public static final int AwesomeTextInputLayout_borderColor = 2;

    public static final int AwesomeTextInputLayout_borderWidth = 3;

    public static final int AwesomeTextInputLayout_cornerRadius = 4;

    public static final int[] AwesomeTextInputLayout = {
      0x7f04002b, 0x7f04002c, 0x7f040052, 0x7f040053, 0x7f0400e2
    };

    private styleable() {}
  }
}
