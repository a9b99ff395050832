/*
 * Builds a weight modifier as a StrokeElement with the flag true, after checking that the weight
 * is positive.
 */
package unnamed;

public interface WeightModifiers {

   /**
    * 按剩余空间的比例分配尺寸的修饰符。
    * @param weight 相对权重，数值必须大于0；超过 Float.MAX_VALUE 时取 Float.MAX_VALUE
    */
   public static Modifier3 weight(float weight) {
      // NaN also fails this test, because !(NaN > 0) is true.
      if (!(weight > 0.0)) {
         Preconditions.reportInvalidArgument("invalid weight; must be greater than zero");
      }

      float clampedWeight = weight;
      // Only positive infinity is larger than Float.MAX_VALUE, so this clamps infinity.
      if (weight > Float.MAX_VALUE) {
         clampedWeight = Float.MAX_VALUE;
      }

      return new StrokeElement(clampedWeight, true);
   }
}
