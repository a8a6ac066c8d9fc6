/*
 * The seventeen phases of a day, from morning night through day to evening night, each with an
 * order value equal to its position counting from 1. fromOrder maps a value back by scanning all
 * constants.
 */
package app.solar;

public enum TwilightPhase {
  MORNING_NIGHT(1),
  MORNING_TWILIGHT_ASTRONOMICAL(2),
  MORNING_TWILIGHT_NAUTICAL(3),
  MORNING_BLUE_HOUR(4),
  MORNING_TWILIGHT_CIVIL(5),
  MORNING_GOLDEN_HOUR(6),
  MORNING_TWILIGHT_OFFICIAL(7),
  MORNING_DAY(8),
  DAY(9),
  EVENING_DAY(10),
  EVENING_TWILIGHT_OFFICIAL(11),
  EVENING_GOLDEN_HOUR(12),
  EVENING_TWILIGHT_CIVIL(13),
  EVENING_BLUE_HOUR(14),
  EVENING_TWILIGHT_NAUTICAL(15),
  EVENING_TWILIGHT_ASTRONOMICAL(16),
  EVENING_NIGHT(17);

  public final int order;

  TwilightPhase(int order) {
    this.order = order;
  }

  /**
   * Returns the constant whose order equals order, or null when none does.
   */
  public static TwilightPhase fromOrder(int order) {
    // fromOrder(9) gives DAY, while 0 or 18 gives null.
    for (TwilightPhase phase : values()) {
      if (phase.order == order) {
        return phase;
      }
    }
    return null;
  }
}
