/*
 * Holds five optional session settings as a value type with field-by-field equality, hashing and
 * text form. Every field is boxed and may be null; equals, hashCode and toString all treat null as
 * a value of its own, so two instances with nulls in the same places and equal other fields are
 * equal.
 */
package app.session;

import runtime.KotlinIntrinsics;

public final class SessionConfigs {
  public final Boolean sessionEnabled;
  public final Double sessionSamplingRate;
  public final Integer sessionRestartTimeout;
  public final Integer cacheDuration;
  public final Long cacheUpdatedTime;

  /**
   * No field is checked, so any mix of nulls is accepted.
   */
  public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout,
      Integer cacheDuration, Long cacheUpdatedTime) {
    this.sessionEnabled = sessionEnabled;
    this.sessionSamplingRate = sessionSamplingRate;
    this.sessionRestartTimeout = sessionRestartTimeout;
    this.cacheDuration = cacheDuration;
    this.cacheUpdatedTime = cacheUpdatedTime;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof SessionConfigs))
      return false;
    SessionConfigs that = (SessionConfigs) other;
    // areEqual treats two nulls as equal and a null against a non-null as different.
    if (!KotlinIntrinsics.areEqual(this.sessionEnabled, that.sessionEnabled))
      return false;
    // Double equality goes through Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
    if (!KotlinIntrinsics.areEqual(this.sessionSamplingRate, that.sessionSamplingRate))
      return false;
    if (!KotlinIntrinsics.areEqual(this.sessionRestartTimeout, that.sessionRestartTimeout))
      return false;
    if (!KotlinIntrinsics.areEqual(this.cacheDuration, that.cacheDuration))
      return false;
    return KotlinIntrinsics.areEqual(this.cacheUpdatedTime, that.cacheUpdatedTime);
  }

  @Override
  public final int hashCode() {
    Object boxedBoolean = this.sessionEnabled;
    // Each step multiplies the running result by 31 and adds the next hash, with null counting as
    // 0; e.g. only sessionEnabled = TRUE (hash 1231) and the rest null gives 1231 × 31⁴ = 1231 ×
    // 923521 = 1136854351.
    int result = boxedBoolean == null ? 0 : boxedBoolean.hashCode();
    Object boxedDouble = this.sessionSamplingRate;
    int result2 = (result * 31) + (boxedDouble == null ? 0 : boxedDouble.hashCode());
    Object boxedInt = this.sessionRestartTimeout;
    int result3 = (result2 * 31) + (boxedInt == null ? 0 : boxedInt.hashCode());
    Object boxedInt2 = this.cacheDuration;
    int result4 = (result3 * 31) + (boxedInt2 == null ? 0 : boxedInt2.hashCode());
    Object boxedLong = this.cacheUpdatedTime;
    return (result4 * 31) + (boxedLong != null ? boxedLong.hashCode() : 0);
  }

  @Override
  public final String toString() {
    // With every field null this prints "SessionConfigs(sessionEnabled=null,
    // sessionSamplingRate=null, ...)" through to cacheUpdatedTime=null.
    return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate
        + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration
        + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")";
  }
}
