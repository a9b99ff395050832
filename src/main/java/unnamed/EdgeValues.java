/*
 * Read-only view of four float edge values: start, top, end and bottom.
 */
package unnamed;

public interface EdgeValues {
   float getStart();

   float getTop();

   float getEnd();

   float getBottom();
}
