package unnamed;

public abstract class SpringSpecs {

   /**
    * Shared linear tween spec built with arguments 15 and 0.
    */
   public static final TweenAnimationSpec defaultSpec = new TweenAnimationSpec(15, 0, Easings.LINEAR);
}
